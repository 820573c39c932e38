// Stand-in for Minecraft's creative tab.
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    /**
     * Unlike Minecraft's, the tab is not added to the game's list of creative tabs.
     */
    public ItemGroup(String label) {
        this.label = label;
    }

    public String func_200300_c() {
        return label;
    }

    public abstract ItemStack func_78016_d();
}
