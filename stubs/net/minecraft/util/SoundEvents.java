// Stand-in for Minecraft's vanilla sound holder (only the sounds the mod names).
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = new SoundEvent(new ResourceLocation("minecraft", "field_187539_bB"));
    public static final SoundEvent field_187602_cF = new SoundEvent(new ResourceLocation("minecraft", "field_187602_cF"));
    public static final SoundEvent field_187646_bt = new SoundEvent(new ResourceLocation("minecraft", "field_187646_bt"));
    public static final SoundEvent field_187692_g = new SoundEvent(new ResourceLocation("minecraft", "field_187692_g"));
    public static final SoundEvent field_187718_dS = new SoundEvent(new ResourceLocation("minecraft", "field_187718_dS"));
    public static final SoundEvent field_187723_ct = new SoundEvent(new ResourceLocation("minecraft", "field_187723_ct"));
    public static final SoundEvent field_187727_dV = new SoundEvent(new ResourceLocation("minecraft", "field_187727_dV"));
    public static final SoundEvent field_187730_dW = new SoundEvent(new ResourceLocation("minecraft", "field_187730_dW"));
    public static final SoundEvent field_187767_eL = new SoundEvent(new ResourceLocation("minecraft", "field_187767_eL"));
    public static final SoundEvent field_187769_eM = new SoundEvent(new ResourceLocation("minecraft", "field_187769_eM"));
    public static final SoundEvent field_219603_Y = new SoundEvent(new ResourceLocation("minecraft", "field_219603_Y"));
    public static final SoundEvent field_187511_aA = new SoundEvent(new ResourceLocation("minecraft", "field_187511_aA"));
    public static final SoundEvent field_187561_bM = new SoundEvent(new ResourceLocation("minecraft", "field_187561_bM"));
    public static final SoundEvent field_187712_dQ = new SoundEvent(new ResourceLocation("minecraft", "field_187712_dQ"));
    public static final SoundEvent field_187715_dR = new SoundEvent(new ResourceLocation("minecraft", "field_187715_dR"));
    public static final SoundEvent field_187927_ha = new SoundEvent(new ResourceLocation("minecraft", "field_187927_ha"));
    public static final SoundEvent field_187928_hb = new SoundEvent(new ResourceLocation("minecraft", "field_187928_hb"));
    public static final SoundEvent field_203268_ij = new SoundEvent(new ResourceLocation("minecraft", "field_203268_ij"));
    public static final SoundEvent field_203269_ik = new SoundEvent(new ResourceLocation("minecraft", "field_203269_ik"));
    public static final SoundEvent field_219611_bC = new SoundEvent(new ResourceLocation("minecraft", "field_219611_bC"));
    public static final SoundEvent field_219612_bD = new SoundEvent(new ResourceLocation("minecraft", "field_219612_bD"));
    public static final SoundEvent field_219616_bH = new SoundEvent(new ResourceLocation("minecraft", "field_219616_bH"));
    public static final SoundEvent field_226143_fP_ = new SoundEvent(new ResourceLocation("minecraft", "field_226143_fP_"));
    public static final SoundEvent field_187621_J = new SoundEvent(new ResourceLocation("minecraft", "field_187621_J"));
    public static final SoundEvent field_187541_bC = new SoundEvent(new ResourceLocation("minecraft", "field_187541_bC"));
    public static final SoundEvent field_187604_bf = new SoundEvent(new ResourceLocation("minecraft", "field_187604_bf"));
    public static final SoundEvent field_187616_bj = new SoundEvent(new ResourceLocation("minecraft", "field_187616_bj"));
    public static final SoundEvent field_187637_bq = new SoundEvent(new ResourceLocation("minecraft", "field_187637_bq"));
    public static final SoundEvent field_187664_bz = new SoundEvent(new ResourceLocation("minecraft", "field_187664_bz"));
    public static final SoundEvent field_187689_f = new SoundEvent(new ResourceLocation("minecraft", "field_187689_f"));
    public static final SoundEvent field_187737_v = new SoundEvent(new ResourceLocation("minecraft", "field_187737_v"));
    public static final SoundEvent field_187802_ec = new SoundEvent(new ResourceLocation("minecraft", "field_187802_ec"));
    public static final SoundEvent field_187825_fO = new SoundEvent(new ResourceLocation("minecraft", "field_187825_fO"));
    public static final SoundEvent field_187827_fP = new SoundEvent(new ResourceLocation("minecraft", "field_187827_fP"));
    public static final SoundEvent field_187904_gd = new SoundEvent(new ResourceLocation("minecraft", "field_187904_gd"));
    public static final SoundEvent field_187941_ho = new SoundEvent(new ResourceLocation("minecraft", "field_187941_ho"));
    public static final SoundEvent field_191263_gW = new SoundEvent(new ResourceLocation("minecraft", "field_191263_gW"));
    public static final SoundEvent field_219610_bB = new SoundEvent(new ResourceLocation("minecraft", "field_219610_bB"));
    public static final SoundEvent field_219613_bE = new SoundEvent(new ResourceLocation("minecraft", "field_219613_bE"));
    public static final SoundEvent field_219614_bF = new SoundEvent(new ResourceLocation("minecraft", "field_219614_bF"));
    public static final SoundEvent field_219615_bG = new SoundEvent(new ResourceLocation("minecraft", "field_219615_bG"));
    public static final SoundEvent field_226141_eV_ = new SoundEvent(new ResourceLocation("minecraft", "field_226141_eV_"));
    public static final SoundEvent field_187537_bA = new SoundEvent(new ResourceLocation("minecraft", "field_187537_bA"));
}
