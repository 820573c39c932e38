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
}
