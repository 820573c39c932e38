// Stand-in for Minecraft's structure template store; the template pools here carry their pieces' blocks.
package net.minecraft.world.gen.feature.template;

public class TemplateManager {
}
