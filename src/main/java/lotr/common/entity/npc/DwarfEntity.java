/*
 * Dwarf NPC of the Durin's Folk faction. It gets the base NPC attributes with field_233818_a_ at
 * 26 and field_233821_d_ at 0.22. Unlike the other races here it is a concrete class, and it does
 * not override initialiseAttackGoals.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * A dwarf of Durin's Folk.
 */
public class DwarfEntity extends NPCEntity {
	public DwarfEntity(EntityType<? extends DwarfEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.DURINS_FOLK;
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
		return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 26.0D).func_233815_a_(Attributes.field_233821_d_, 0.22D);
	}
}
