// Stand-in for Forge's packet directions.
package net.minecraftforge.fml.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
