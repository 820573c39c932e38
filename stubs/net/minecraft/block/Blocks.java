// Stand-in for Minecraft's vanilla block holder (only the blocks the mod names).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    private static Block of(String name, Material material) {
        return new Block(AbstractBlock.Properties.func_200945_a(material).func_200948_a(2.0F, 6.0F)).setRegistryName("minecraft", name);
    }

    public static final Block field_150350_a = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a()).setRegistryName("minecraft", "air");
    public static final Block field_150348_b = of("stone", Material.field_151576_e);
    public static final Block field_150346_d = of("dirt", Material.field_151576_e);
    public static final Block field_150458_ak = new FarmlandBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).setRegistryName("minecraft", "farmland");
    public static final Block field_150355_j = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151586_h).func_200942_a()) {
        @Override
        public net.minecraft.fluid.FluidState func_204507_t(BlockState state) {
            return net.minecraft.fluid.Fluids.field_204546_a.func_207188_f();
        }
    }.setRegistryName("minecraft", "water");
    public static final Block field_150486_ae = new ChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("minecraft", "chest");
    public static final Block field_180413_ao = new DoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("minecraft", "oak_door");
    public static final Block field_150340_R = of("gold_block", Material.field_151573_f);
    public static final Block field_150342_X = of("bookshelf", Material.field_151575_d);
    public static final Block field_150451_bX = of("redstone_block", Material.field_151573_f);
    public static final Block field_150352_o = of("field_150352_o", Material.field_151576_e);
    public static final Block field_150366_p = of("field_150366_p", Material.field_151576_e);
    public static final Block field_150412_bA = of("field_150412_bA", Material.field_151576_e);
    public static final Block field_150482_ag = of("field_150482_ag", Material.field_151576_e);
    public static final Block field_196658_i = of("field_196658_i", Material.field_151576_e);
    public static final Block field_150414_aQ = new CakeBlock(AbstractBlock.Properties.func_200945_a(Material.field_151580_n).func_200943_b(0.5F)).setRegistryName("minecraft", "cake");

}
