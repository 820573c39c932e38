// Stand-in for Minecraft's anvil container.
package net.minecraft.inventory.container;

public class RepairContainer {
}
