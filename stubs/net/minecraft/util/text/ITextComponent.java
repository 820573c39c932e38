// Stand-in for Minecraft's chat text.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties {
    /** The plain text: no language files are loaded here, so translated text shows its key and arguments. */
    String getString();

    /** getStyle */
    default Style func_150256_b() {
        return Style.field_240709_b_;
    }
}
