// Stand-in for Minecraft's key and mouse input names.
package net.minecraft.client.util;

public class InputMappings {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static class Input {
        private final String name;

        public Input(String name) {
            this.name = name;
        }

        public String func_197935_d() {
            return name;
        }
    }
}
