// Stand-in for Minecraft's game settings: the key bindings for moving, jumping, sneaking and using the held item.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;

/**
 * Unlike Minecraft, no options file is loaded or saved, so these seven bindings always keep their
 * default keys.
 */
public class GameSettings {
    public final KeyBinding field_74351_w = key("key.forward", 87, "key.categories.movement");
    public final KeyBinding field_74370_x = key("key.left", 65, "key.categories.movement");
    public final KeyBinding field_74368_y = key("key.back", 83, "key.categories.movement");
    public final KeyBinding field_74366_z = key("key.right", 68, "key.categories.movement");
    public final KeyBinding field_74314_A = key("key.jump", 32, "key.categories.movement");
    public final KeyBinding field_228046_af_ = key("key.sneak", 340, "key.categories.movement");
    public final KeyBinding field_74313_G = new KeyBinding("key.use", InputMappings.Type.MOUSE, 1, "key.categories.gameplay");

    private static KeyBinding key(String description, int keyCode, String category) {
        return new KeyBinding(description, InputMappings.Type.KEYSYM, keyCode, category);
    }
}
