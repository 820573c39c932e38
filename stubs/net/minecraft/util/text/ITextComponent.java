// Stand-in for Minecraft's chat text.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties {
    /** The plain text: no language files are loaded here, so translated text shows its key and arguments. */
    String getString();
}
