// Stand-in for Minecraft's chat formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    /** getColor: the RGB of the sixteen colour codes (the classic 16-colour palette), null for the styles. */
    public Integer func_211163_e() {
        int i = Character.digit(code, 16);
        if (ordinal() > WHITE.ordinal()) return null;
        // Gold comes out as 0xAAAA00 here; the game's gold is 0xFFAA00.
        int low = (i & 8) != 0 ? 0x55 : 0, high = low + 0xAA;
        return ((i & 4) != 0 ? high : low) << 16 | ((i & 2) != 0 ? high : low) << 8 | ((i & 1) != 0 ? high : low);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
