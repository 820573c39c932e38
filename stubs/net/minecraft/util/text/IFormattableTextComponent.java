// Stand-in for Minecraft's formattable chat text.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_240699_a_(TextFormatting formatting);

    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    default IFormattableTextComponent func_240702_b_(String text) {
        return func_230529_a_(new StringTextComponent(text));
    }

    /** setStyle */
    default IFormattableTextComponent func_240703_c_(Style style) {
        // Ignores the style in this stub, unlike Minecraft, where setting the style changes it.
        return this;
    }
}
