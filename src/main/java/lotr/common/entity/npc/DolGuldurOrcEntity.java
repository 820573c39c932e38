/*
 * Configures an orc as a Dol Guldur fighter: it reports the Dol Guldur faction, attacks with a
 * melee goal at speed factor 1.4, and may put a timed effect on living targets it hurts. On first
 * spawn it runs the parent spawn setup first. It then draws a melee weapon from WEAPONS, derives
 * its idle items from that weapon and puts on Dol Guldur armour, with the helmet and shield left
 * to chance. regAttrs extends the orc attribute map for registration.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class DolGuldurOrcEntity extends OrcEntity {
    /**
     * Eight entries: two swords, two daggers, two spears, one battleaxe and one hammer. An item
     * listed twice takes up two entries.
     */
    private static final SpawnEquipmentTable WEAPONS = SpawnEquipmentTable.of(
        LOTRItems.DOL_GULDUR_SWORD, LOTRItems.DOL_GULDUR_DAGGER, LOTRItems.DOL_GULDUR_DAGGER, LOTRItems.DOL_GULDUR_SWORD,
        LOTRItems.DOL_GULDUR_BATTLEAXE,
        LOTRItems.DOL_GULDUR_HAMMER,
        LOTRItems.DOL_GULDUR_SPEAR, LOTRItems.DOL_GULDUR_SPEAR);

    public DolGuldurOrcEntity(EntityType type, World world) {
        super(type, world);
    }

    @Override
    protected FactionPointer getFactionPointer() {
        return FactionPointers.DOL_GULDUR;
    }

    @Override
    protected Goal createOrcAttackGoal() {
        return new NPCMeleeAttackGoal(this, 1.4D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        boolean hurtTarget = super.func_70652_k(target);
        // The effect is only considered when the parent call reports a hit on a living target.
        // nextInt(3) == 0 then gives a 1 in 3 chance of applying it for 200 ticks at amplifier 0.
        if (hurtTarget && target instanceof LivingEntity && field_70146_Z.nextInt(3) == 0) {
            ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0));
        }
        return hurtTarget;
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The parent setup runs first, so the weapon and armour set below replace whatever it
        // placed in those slots.
        spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        // Must come after setMeleeWeapon so the idle items come from the weapon just chosen.
        npcItemsInv.setIdleItemsFromMeleeWeapons();
        func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.DOL_GULDUR_BOOTS.get()));
        func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.DOL_GULDUR_LEGGINGS.get()));
        func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.DOL_GULDUR_CHESTPLATE.get()));
        // nextInt(5) is 0 one time in 5, so four in five orcs get a helmet.
        if (field_70146_Z.nextInt(5) != 0) {
            func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.DOL_GULDUR_HELMET.get()));
        }
        // nextFloat lies in [0, 1), giving an even chance of a shield.
        if (field_70146_Z.nextFloat() < 0.5F) {
            func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.DOL_GULDUR_SHIELD.get()));
        }
        return spawnData;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Starts from the plain orc attribute map and sets one attribute to 20.
        return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 20D);
    }
}
