// Stand-in for Minecraft's status effect: its attribute modifiers are applied while it is active.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Keeps an effect's type, colour and modifiers, but its readiness check always says no, so the
 * effect does nothing on a tick, unlike Minecraft's regeneration, poison, wither and hunger.
 */
public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected Effect(EffectType type, int color) {
        this.type = type;
        this.color = color;
    }

    /** Called when the effect is ready (see isReady). */
    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    /** isReady: whether performEffect runs at this remaining duration. */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        // Modifiers are named by the registry name here, where Minecraft's Effect uses its
        // translation key.
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::toString, amount, operation));
        return this;
    }

    public Map<Attribute, AttributeModifier> func_111186_k() {
        return modifiers;
    }

    /** Removes this effect's modifiers from the entity. */
    public void func_111187_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = manager.func_233779_a_(e.getKey());
            if (instance != null) instance.func_188479_b(e.getValue().func_111167_a());
        }
    }

    /** Adds this effect's modifiers to the entity, scaled by the amplifier. */
    public void func_111185_a(LivingEntity entity, AttributeModifierManager manager, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = manager.func_233779_a_(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.func_188479_b(m.func_111167_a());
                instance.func_233769_c_(new AttributeModifier(m.func_111167_a(), this + " " + amplifier, func_111183_a(amplifier, m), m.func_220375_c()));
            }
        }
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    public EffectType func_220303_e() {
        return type;
    }

    public boolean func_188408_i() {
        return type == EffectType.BENEFICIAL;
    }

    public int func_76401_j() {
        return color;
    }

    /** Forge's access to the effect itself. */
    public Effect getEffect() {
        return this;
    }

    public boolean shouldRender(EffectInstance effect) {
        return true;
    }

    public boolean shouldRenderInvText(EffectInstance effect) {
        return true;
    }

    public boolean shouldRenderHUD(EffectInstance effect) {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
