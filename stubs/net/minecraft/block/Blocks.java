// Stand-in for Minecraft's vanilla block holder (the blocks the mod names, and the anvil).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    private static Block of(String name, Material material) {
        // Every block built here is a plain Block with hardness 2 and resistance 6, unlike
        // Minecraft's varied values and subclasses.
        return new Block(AbstractBlock.Properties.func_200945_a(material).func_200948_a(2.0F, 6.0F)).setRegistryName("minecraft", name);
    }

    public static final Block field_150350_a = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a()).setRegistryName("minecraft", "air");
    /**
     * This stub gives cobweb air's material, unlike Minecraft's own web material.
     */
    public static final Block field_196553_aF = of("cobweb", Material.field_151579_a);
    public static final Block field_150348_b = of("stone", Material.field_151576_e);
    public static final Block field_150346_d = of("dirt", Material.field_151576_e);
    /**
     * This stub gives farmland the same material as stone, and it gives dirt that material too.
     */
    public static final Block field_150458_ak = new FarmlandBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).setRegistryName("minecraft", "farmland");
    public static final Block field_150355_j = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151586_h).func_200942_a()) {
        @Override
        public net.minecraft.fluid.FluidState func_204507_t(BlockState state) {
            return net.minecraft.fluid.Fluids.field_204546_a.func_207188_f();
        }
    }.setRegistryName("minecraft", "water");
    public static final Block ANVIL = new AnvilBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)).setRegistryName("minecraft", "anvil");
    public static final Block field_150486_ae = new ChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("minecraft", "chest");
    public static final Block field_180413_ao = new DoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("minecraft", "oak_door");
    public static final Block field_150340_R = of("gold_block", Material.field_151573_f);
    public static final Block field_150342_X = of("bookshelf", Material.field_151575_d);
    public static final Block field_150451_bX = of("redstone_block", Material.field_151573_f);
    /**
     * This stub makes cave air a plain block rather than an air block, so isAir is false for it.
     */
    public static final Block field_201941_jj = of("cave_air", Material.field_151579_a);
    public static final Block field_196650_c = of("granite", Material.field_151576_e);
    public static final Block field_196654_e = of("diorite", Material.field_151576_e);
    public static final Block field_196656_g = of("andesite", Material.field_151576_e);
    public static final Block field_235337_cO_ = of("basalt", Material.field_151576_e);
    public static final Block field_150365_q = of("coal_ore", Material.field_151576_e);
    public static final Block field_150366_p = of("iron_ore", Material.field_151576_e);
    public static final Block field_150347_e = of("cobblestone", Material.field_151576_e);
    public static final Block field_196658_i = of("grass_block", Material.field_151578_c);
    public static final Block field_196660_k = of("coarse_dirt", Material.field_151578_c);
    public static final Block field_196661_l = of("podzol", Material.field_151578_c);
    public static final Block field_185774_da = of("grass_path", Material.field_151578_c);
    public static final Block field_150354_m = of("sand", Material.field_151595_p);
    public static final Block field_150351_n = of("gravel", Material.field_151595_p);
    /**
     * These logs are plain blocks here with no axis property, unlike Minecraft's
     * RotatedPillarBlock logs.
     */
    public static final Block field_196617_K = of("oak_log", Material.field_151575_d);
    public static final Block field_196618_L = of("spruce_log", Material.field_151575_d);
    public static final Block field_196619_M = of("birch_log", Material.field_151575_d);
    public static final Block field_196642_C = of("oak_leaves", Material.field_151584_j);
    public static final Block field_196645_X = of("spruce_leaves", Material.field_151584_j);
    public static final Block field_196647_Y = of("birch_leaves", Material.field_151584_j);
    /**
     * These plants are plain blocks here, not BushBlock or DoublePlantBlock, so they make no check
     * on the ground below.
     */
    public static final Block field_150349_c = of("grass", Material.field_151585_k);
    public static final Block field_196554_aH = of("fern", Material.field_151585_k);
    public static final Block field_196804_gh = of("tall_grass", Material.field_151585_k);
    public static final Block field_196805_gi = of("large_fern", Material.field_151585_k);
    public static final Block field_196605_bc = of("dandelion", Material.field_151585_k);
    public static final Block field_196606_bd = of("poppy", Material.field_151585_k);
    public static final Block field_196616_bl = of("oxeye_daisy", Material.field_151585_k);
    public static final Block field_196801_ge = of("lilac", Material.field_151585_k);
    public static final Block field_196802_gf = of("rose_bush", Material.field_151585_k);
    public static final Block field_150338_P = of("brown_mushroom", Material.field_151585_k);
    public static final Block field_150337_Q = of("red_mushroom", Material.field_151585_k);
    public static final Block field_150352_o = of("gold_ore", Material.field_151576_e);
    public static final Block field_150412_bA = of("emerald_ore", Material.field_151576_e);
    public static final Block field_150482_ag = of("diamond_ore", Material.field_151576_e);
    public static final Block field_150414_aQ = new CakeBlock(AbstractBlock.Properties.func_200945_a(Material.field_151580_n).func_200943_b(0.5F)).setRegistryName("minecraft", "cake");

}
