// Stand-in for Minecraft's structure template manager: templates by name, kept for the server's life.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /** getTemplateDefaulted: the named template, a new empty one if there is none. */
    public Template func_200220_a(ResourceLocation name) {
        return templates.computeIfAbsent(name, n -> new Template());
    }

    /** getTemplate: the named template, or null. */
    public Template func_200219_b(ResourceLocation name) {
        return templates.get(name);
    }

    /** writeToFile: the template stays in this manager, which is not written to disk; false if there is none. */
    public boolean func_195429_b(ResourceLocation name) {
        return templates.containsKey(name);
    }
}
