/*
 * Defines a giant spider variant that belongs to the Mordor faction, uses aggressive targeting,
 * and marks itself with the MORDOR spider type when it spawns.
 */
package lotr.common.entity.npc;

import javax.annotation.Nullable;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class MordorSpiderEntity extends GiantSpiderEntity
{
	public MordorSpiderEntity(EntityType type, World w)
	{
		super(type, w);
	}
	
	/**
	 * Convenience constructor that takes its entity type from LOTREntities.MORDOR_SPIDER and
	 * places the spider at the block's integer x, y and z coordinates.
	 */
	public MordorSpiderEntity(World world, BlockPos pos)
	{
		this(LOTREntities.MORDOR_SPIDER.get(), world);
		this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	protected FactionPointer getFactionPointer()
	{
		return FactionPointers.MORDOR;
	}
	
	@Override
	protected void addNPCTargetingAI()
	{
		// Replaces the parent's targeting setup with the aggressive goals alone.
		this.addAggressiveTargetingGoals();
	}

    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficultyInstance, SpawnReason reason, @Nullable ILivingEntityData otherSpawnData, @Nullable CompoundNBT nbttag)
    {
    	ILivingEntityData data = super.func_213386_a(world, difficultyInstance, reason, otherSpawnData, nbttag);
        // Set after super returns, so it replaces any type the parent picked; the type is stored
        // as the enum ordinal, so reordering SpiderType changes which type a stored number maps
        // to.
        this.field_70180_af.func_187227_b(TYPE, SpiderType.MORDOR.ordinal());
        return data;
    }
}
