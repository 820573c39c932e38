// Stand-in for Minecraft's text that has a plain string form.
package net.minecraft.util.text;

public interface ITextProperties {
    String getString();
}
