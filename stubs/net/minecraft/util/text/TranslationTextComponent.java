// Stand-in for Minecraft's translated chat text; shows its key and arguments.
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.stream.Collectors;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return args;
    }

    @Override
    protected String getOwnText() {
        // Key and arguments, untranslated, unlike Minecraft.
        if (args.length == 0) return key;
        return key + Arrays.stream(args).map(a -> a instanceof ITextComponent t ? t.getString() : String.valueOf(a)).collect(Collectors.joining(", ", " [", "]"));
    }
}
