/*
 * Defines a Mordor warg that picks both its coat type and its rider at random.
 */
package lotr.common.entity.npc;

import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MordorWargEntity extends WargEntity
{
	public MordorWargEntity(EntityType type, World w)
	{
		super(type, w);
	}
	
	@Override
	protected WargType chooseWargType()
	{
		// nextInt(5) yields 0 to 4, so one warg in five is BROWN and four in five are BLACK.
		return this.field_70146_Z.nextInt(5) == 0 ? WargType.BROWN : WargType.BLACK;
	}
	
	@Override
	protected NPCEntity createWargRider()
	{
		// Even chance of a Mordor orc archer or a Mordor orc, created in this warg's world.
		return this.field_70146_Z.nextBoolean() ? (NPCEntity) LOTREntities.MORDOR_ORC_ARCHER.get().func_200721_a(this.field_70170_p) : (NPCEntity) LOTREntities.MORDOR_ORC.get().func_200721_a(this.field_70170_p);
	}
}
