// Stand-in for Forge's block state extension interface (no members are called through it).
package net.minecraftforge.common.extensions;

public interface IForgeBlockState {
}
