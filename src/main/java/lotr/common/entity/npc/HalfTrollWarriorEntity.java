/*
 * Armoured half-troll fighter: it keeps the half-troll AI and equips a random weapon, full warrior
 * armour with a helmet three times in four, and a shield, with more health and speed than the base
 * type.
 */
package lotr.common.entity.npc;

import lotr.common.init.LOTRItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class HalfTrollWarriorEntity extends HalfTrollEntity {
    public HalfTrollWarriorEntity(EntityType<? extends HalfTrollWarriorEntity> type, World world) {
        super(type, world);
    }
    @Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The base spawn step has already set a weapon and an empty idle hand; both are replaced
        // here.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        npcItemsInv.setIdleItemsFromMeleeWeapons();
        func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.HALF_TROLL_BOOTS.get()));
        func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.HALF_TROLL_LEGGINGS.get()));
        func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.HALF_TROLL_CHESTPLATE.get()));
        // Skipped only when nextInt(4) returns 0, so one warrior in four has no helmet.
        if (field_70146_Z.nextInt(4) != 0) {
            func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.HALF_TROLL_HELMET.get()));
        }
        func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.HALF_TROLL_SHIELD.get()));
        return spawnData;
    }
    
    public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Built from the orc map, not the half-troll one, so health 35 and speed 0.24 replace the
        // orc values directly.
        return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 35)
                .func_233815_a_(Attributes.field_233821_d_, 0.24);
    }
}
