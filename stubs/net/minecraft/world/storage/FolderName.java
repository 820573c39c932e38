// Stand-in for Minecraft's names of folders inside a world save.
package net.minecraft.world.storage;

public class FolderName {
    public static final FolderName field_237253_i_ = new FolderName(".");

    private final String name;

    public FolderName(String name) {
        this.name = name;
    }

    public String func_237255_a_() {
        return name;
    }
}
