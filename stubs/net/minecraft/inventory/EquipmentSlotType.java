// Stand-in for Minecraft's equipment slots; getIndex numbers the armour slots from the feet up.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    /**
     * OFFHAND has index 0 here; Minecraft gives it 1.
     */
    MAINHAND(0), OFFHAND(0), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    public int func_188454_b() {
        return index;
    }

    public String func_188450_d() {
        return name().toLowerCase();
    }
}
