/*
 * Sets up a Dorwinion elf as a warrior, supplying a melee attack goal at speed 1.4 and a ranged
 * one at speed 1.25. On spawn it runs the parent setup first. It then takes a melee weapon from
 * WEAPONS, a Dorwinion bow as its ranged weapon, and idle items derived from the melee weapon. It
 * also puts on full elven armour, with a helmet most of the time and a shield every time. regAttrs
 * sets one attribute to 24 on top of the elf attribute map.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.NPCRangedAttackGoal;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class DorwinionElfWarriorEntity extends DorwinionElfEntity {
    /**
     * Four entries: three swords and one spear.
     */
    private static final SpawnEquipmentTable WEAPONS = SpawnEquipmentTable.of(LOTRItems.DORWINION_ELVEN_SWORD, LOTRItems.DORWINION_ELVEN_SWORD, LOTRItems.DORWINION_ELVEN_SWORD, LOTRItems.DORWINION_ELVEN_SPEAR);

    public DorwinionElfWarriorEntity(EntityType type, World world) {
        super(type, world);
    }

    @Override
    protected Goal createElfMeleeAttackGoal() {
        return new NPCMeleeAttackGoal(this, 1.4D);
    }

    @Override
    protected Goal createElfRangedAttackGoal() {
        // Passes 20 where the Dol Guldur warlock passes 40; the speed and 24.0F arguments match.
        return new NPCRangedAttackGoal(this, 1.25D, 20, 24.0F);
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The parent setup runs first, so the items below replace its choices in those slots.
        spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        npcItemsInv.setRangedWeapon(new ItemStack(LOTRItems.DORWINION_BOW.get()));
        // Comes after both weapons are set, so the idle items follow the chosen melee weapon.
        npcItemsInv.setIdleItemsFromMeleeWeapons();
        func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.DORWINION_ELVEN_BOOTS.get()));
        func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.DORWINION_ELVEN_LEGGINGS.get()));
        func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.DORWINION_ELVEN_CHESTPLATE.get()));
        // nextInt(10) is 0 one time in 10, so nine in ten warriors wear a helmet.
        if (field_70146_Z.nextInt(10) != 0) {
            func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.DORWINION_ELVEN_HELMET.get()));
        }
        // Unlike the helmet, the shield is given every time.
        func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.DORWINION_SHIELD.get()));
        return spawnData;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
        return ElfEntity.regAttrs().func_233815_a_(Attributes.field_233819_b_, 24D);
    }
}
