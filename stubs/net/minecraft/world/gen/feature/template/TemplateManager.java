// Stand-in for Minecraft's structure template manager: templates by name, kept for the server's life; a template the
// data ships (data/<ns>/structures/<path>.nbt) is read the first time it is asked for.
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /** getTemplateDefaulted: the named template, a new empty one if there is none. */
    public Template func_200220_a(ResourceLocation name) {
        Template template = func_200219_b(name);
        return template != null ? template : templates.computeIfAbsent(name, n -> new Template());
    }

    /** getTemplate: the named template, or null. */
    public Template func_200219_b(ResourceLocation name) {
        if (!templates.containsKey(name)) {
            try (InputStream in = TemplateManager.class.getClassLoader().getResourceAsStream("data/" + name.func_110624_b() + "/structures/" + name.func_110623_a() + ".nbt")) {
                if (in == null) return null;
                Template template = new Template();
                template.func_186256_b(CompressedStreamTools.func_74796_a(in));
                templates.put(name, template);
            } catch (IOException e) {
                // A read failure throws here; Minecraft's manager logs it and returns null
                // instead.
                throw new UncheckedIOException(e);
            }
        }
        return templates.get(name);
    }

    /** writeToFile: the template stays in this manager, which is not written to disk; false if there is none. */
    public boolean func_195429_b(ResourceLocation name) {
        return templates.containsKey(name);
    }
}
