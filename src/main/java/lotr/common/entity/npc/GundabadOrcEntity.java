package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * An orc of Gundabad.
 */
public class GundabadOrcEntity extends OrcEntity {
	public GundabadOrcEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		// Gundabad orcs count as Northern Orcs, so alignment with that faction decides whether
		// they hunt a player.
		return FactionPointers.NORTHERN_ORCS;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		spawnData = super.func_213386_a(world, difficulty, reason, spawnData, dataTag);
		// Gundabad has no weapons of its own in the mod's items: its orcs carry iron swords, as its archers vanilla bows.
		npcItemsInv.setMeleeWeapon(new ItemStack(Items.field_151040_l));
		// Must follow the line above, so the idle items are taken from the melee weapon just set.
		npcItemsInv.setIdleItemsFromMeleeWeapons();
		return spawnData;
	}
}
