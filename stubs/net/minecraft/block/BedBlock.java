// Stand-in for Minecraft's BedBlock (only its type is checked by the mod).
package net.minecraft.block;

public class BedBlock extends Block {
    public BedBlock(Properties properties) {
        super(properties);
    }
}
