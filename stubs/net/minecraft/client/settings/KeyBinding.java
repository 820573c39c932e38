// Stand-in for Minecraft's key binding: a named key in a category, pressed when the player presses it, down while he holds it.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private final String description;
    private final InputMappings.Input key;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, InputMappings.Type type, int keyCode, String category) {
        this.description = description;
        this.key = new InputMappings.Input((type == InputMappings.Type.MOUSE ? "key.mouse." : "key.keyboard.") + keyName(keyCode));
        this.category = category;
    }

    private static String keyName(int code) {
        if (code >= 65 && code <= 90) return String.valueOf((char) (code + 32));
        return switch (code) {
            case 342 -> "left.alt";
            case 340 -> "left.shift";
            case 341 -> "left.control";
            // Other codes keep their number here, unlike Minecraft, which names them, as
            // key.keyboard.space for 32.
            default -> String.valueOf(code);
        };
    }

    public InputMappings.Input getKey() {
        return key;
    }

    public String func_151464_g() {
        return description;
    }

    public String func_151466_e() {
        return category;
    }

    public void press() {
        pressTime++;
    }

    private boolean down;

    /** setPressed: the key is held down, or let go. */
    public void func_225593_a_(boolean down) {
        this.down = down;
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return down;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
