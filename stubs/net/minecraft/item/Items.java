// Stand-in for Minecraft's vanilla item holder (only the items the mod names).
package net.minecraft.item;

public class Items {
    public static final Item field_151133_ar = named(new BucketItem(new Item.Properties().func_200917_a(16)), "bucket");
    /**
     * A plain item that stacks to 64 here, unlike Minecraft's water bucket, which stacks to one.
     */
    public static final Item field_151131_as = plain("water_bucket");

    private static Item plain(String name) {
        return named(new Item(new Item.Properties()), name);
    }

    /** Vanilla items are in the item registry, as the game's are, so saved stacks of them load. */
    private static Item named(Item item, String name) {
        item.setRegistryName("minecraft", name);
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(item);
        return item;
    }

    public static final Item field_190931_a = plain("air");
    /**
     * No item group is set on any item here, so fillItemGroup puts none of them in a creative tab,
     * unlike Minecraft.
     */
    public static final Item field_151040_l = named(new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()), "iron_sword");
    public static final Item field_151036_c = named(new AxeItem(ItemTier.IRON, 6.0F, -3.1F, new Item.Properties()), "iron_axe");
    /**
     * Items made with plain are ordinary items registered under their field name as the path,
     * unlike Minecraft, where each has its own id and many have their own class or food.
     */
    public static final Item field_151008_G = plain("field_151008_G");
    public static final Item field_151021_T = plain("field_151021_T");
    public static final Item field_151023_V = plain("field_151023_V");
    public static final Item field_151030_Z = plain("field_151030_Z");
    public static final Item field_151032_g = named(new ArrowItem(new Item.Properties()), "arrow");
    public static final Item field_151069_bo = named(new GlassBottleItem(new Item.Properties()), "glass_bottle");
    public static final Item field_185159_cQ = named(new ShieldItem(new Item.Properties().func_200918_c(336)), "shield");
    public static final Item field_151033_d = named(new FlintAndSteelItem(new Item.Properties().func_200918_c(64)), "flint_and_steel");
    public static final Item field_151034_e = plain("field_151034_e");
    public static final Item field_151045_i = plain("field_151045_i");
    public static final Item field_151061_bv = plain("field_151061_bv");
    public static final Item field_151079_bi = plain("field_151079_bi");
    public static final Item field_151098_aY = plain("field_151098_aY");
    public static final Item field_151103_aS = plain("field_151103_aS");
    public static final Item field_151121_aF = plain("field_151121_aF");
    public static final Item field_151122_aG = plain("field_151122_aG");
    public static final Item field_151125_bZ = plain("field_151125_bZ");
    public static final Item field_151128_bU = plain("field_151128_bU");
    public static final Item field_151136_bY = plain("field_151136_bY");
    public static final Item field_151138_bX = plain("field_151138_bX");
    public static final Item field_151141_av = plain("field_151141_av");
    public static final Item field_151169_ag = plain("field_151169_ag");
    public static final Item field_179556_br = plain("field_179556_br");
    public static final Item field_196182_dv = plain("field_196182_dv");
    public static final Item field_222109_pP = plain("field_222109_pP");
    public static final Item field_222110_op = plain("field_222110_op");
    public static final Item field_222114_py = plain("field_222114_py");
    public static final Item field_234754_kI_ = plain("field_234754_kI_");
    public static final Item field_151007_F = plain("field_151007_F");
    public static final Item field_151044_h = plain("field_151044_h");
    public static final Item field_151116_aA = plain("field_151116_aA");
    public static final Item field_151145_ak = plain("field_151145_ak");
    public static final Item field_151166_bC = plain("field_151166_bC");
    public static final Item field_221551_D = plain("field_221551_D");
    public static final Item field_221552_E = plain("field_221552_E");
    public static final Item field_221603_aE = plain("field_221603_aE");
    public static final Item field_151006_E = plain("field_151006_E");
    public static final Item field_151013_M = plain("field_151013_M");
    public static final Item field_151019_K = plain("field_151019_K");
    public static final Item field_151024_Q = plain("field_151024_Q");
    public static final Item field_151027_R = plain("field_151027_R");
    public static final Item field_151031_f = plain("field_151031_f");
    public static final Item field_151035_b = plain("field_151035_b");
    public static final Item field_151042_j = plain("field_151042_j");
    public static final Item field_221574_b = plain("field_221574_b");
    public static final Item field_221585_m = plain("field_221585_m");
    public static final Item field_221698_bk = plain("field_221698_bk");
    public static final Item field_221803_eL = plain("field_221803_eL");
    public static final Item field_221958_gk = plain("field_221958_gk");
    public static final Item field_151043_k = plain("field_151043_k");
    public static final Item field_151102_aT = plain("field_151102_aT");
    public static final Item field_151114_aO = plain("field_151114_aO");
    public static final Item field_185166_h = plain("field_185166_h");
    public static final Item field_185167_i = plain("field_185167_i");
    public static final Item field_191525_da = plain("field_191525_da");
    public static final Item field_196106_bc = named(new BoneMealItem(new Item.Properties()), "bone_meal");
    public static final Item field_196152_dE = plain("field_196152_dE");
    public static final Item field_221694_bi = plain("field_221694_bi");
    public static final Item field_226635_pU_ = plain("field_226635_pU_");
}
