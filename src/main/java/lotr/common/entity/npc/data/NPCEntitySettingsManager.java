package lotr.common.entity.npc.data;

import lotr.common.entity.npc.NPCEntity;
import lotr.common.fac.Faction;

import net.minecraft.entity.Entity;

/**
 * What the mod knows about each NPC type, such as its faction.
 */
public class NPCEntitySettingsManager {
	/** The faction of the entity's type, or null for entities that belong to none. */
	public static Faction getEntityTypeFaction(Entity entity) {
		// Only NPC entities have a faction here; players and vanilla mobs give null.
		return entity instanceof NPCEntity ? ((NPCEntity) entity).getFaction() : null;
	}
}
