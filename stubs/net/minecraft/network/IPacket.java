// Stand-in for Minecraft's network packet.
package net.minecraft.network;

/**
 * Empty here; Minecraft's packet declares read, write and process methods.
 */
public interface IPacket<T> {
}
