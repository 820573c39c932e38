/*
 * Holds shared constants for the red book screen, namely its texture location and four RGB text
 * colours, with no behaviour.
 */
package lotr.client.gui;

import net.minecraft.util.ResourceLocation;

public class RedBookScreen {

    public static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("lotr", "textures/gui/quest/red_book.png");

    public static final int TEXT_COLOR = 0x7A5D43;
    public static final int TEXT_COLOR_DARK = 0x543F2E;
    public static final int TEXT_COLOR_FADED = 0x938169;
    public static final int TEXT_COLOR_RED = 0xFF0000;
}
