// Stand-in for Minecraft's chat text base: own text, appended siblings, formatting and style.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Set<TextFormatting> formatting = EnumSet.noneOf(TextFormatting.class);
    private Style style = Style.field_240709_b_;

    protected abstract String getOwnText();

    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting f) {
        // Records the code in a set and leaves the style as it was, unlike Minecraft, which merges
        // the formatting into the style.
        formatting.add(f);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240703_c_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    public Set<TextFormatting> getFormatting() {
        return formatting;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getOwnText());
        for (ITextComponent s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
