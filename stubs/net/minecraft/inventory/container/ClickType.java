// Stand-in for Minecraft's kinds of slot click.
package net.minecraft.inventory.container;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL }
