/*
 * A basic orc of the ANGMAR faction with a melee attack goal at speed factor 1.4. On spawn it
 * picks a random weapon and Angmar armour. The spawn method runs the OrcEntity setup first and
 * then overwrites the weapon and equipment slots. AngmarChieftainEntity builds on this and
 * replaces the idle item and armour afterwards.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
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

public class AngmarOrcEntity extends OrcEntity {
    /**
     * Duplicate entries weight the draw: sword, dagger and spear appear twice each, and battleaxe
     * and hammer once. With an even pick over the eight entries, a sword has a 2 in 8 chance.
     */
    private static final SpawnEquipmentTable WEAPONS = SpawnEquipmentTable.of(
    		LOTRItems.ANGMAR_SWORD,
    		LOTRItems.ANGMAR_DAGGER,
    		LOTRItems.ANGMAR_DAGGER,
    		LOTRItems.ANGMAR_SWORD,
    		LOTRItems.ANGMAR_BATTLEAXE,
    		LOTRItems.ANGMAR_HAMMER,
    		LOTRItems.ANGMAR_SPEAR,
    		LOTRItems.ANGMAR_SPEAR);
    
	public AngmarOrcEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.ANGMAR;
	}
	
	@Override
	protected Goal createOrcAttackGoal() {
		return new NPCMeleeAttackGoal(this, 1.4d);
	}

	@Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag)  {
		spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
		
        this.npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(this.field_70146_Z));
        
        // Must follow setMeleeWeapon so the idle items are derived from the weapon just chosen.
        this.npcItemsInv.setIdleItemsFromMeleeWeapons();
        
        this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.ANGMAR_BOOTS.get()));
        this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.ANGMAR_LEGGINGS.get()));
        this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.ANGMAR_CHESTPLATE.get()));
        // A helmet is given with a 4 in 5 chance, since nextInt(5) returns 0 one time in five.
        if (this.field_70146_Z.nextInt(5) != 0) {
            this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.ANGMAR_HELMET.get()));
        }
        
        // An off-hand shield is given half the time.
        if (this.field_70146_Z.nextFloat() < 0.5f) {
            this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.ANGMAR_SHIELD.get()));
        }

        return spawnData;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
    	// Sets field_233818_a_ to 20.0 on top of the orc base attributes.
    	return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 20.0D);
    }
}
