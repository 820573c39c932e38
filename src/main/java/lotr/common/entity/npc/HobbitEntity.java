/*
 * Base for hobbits, in the Hobbits faction. It gets the base NPC attributes with field_233818_a_
 * at 16, the lowest value among these races, and field_233821_d_ at 0.22, the same as DwarfEntity.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * A hobbit.
 */
public abstract class HobbitEntity extends NPCEntity {
	protected HobbitEntity(EntityType<? extends HobbitEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.HOBBITS;
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 16.0D).func_233815_a_(Attributes.field_233821_d_, 0.22D);
	}
}
