/*
 * Checks head-hit detection against built-in profiles and against one loaded from a test data
 * pack. A hit depends on where the attacker stands and faces. Steve three blocks south of the
 * horse, facing north, sees its face and counts. From the north, facing south, he sees its rump
 * and does not. Against Alex, level aim counts but a pitch of 30 misses. A reload from the
 * lotrtest pack must then map hobbit farmers to the built-in humanoid profile.
 */
package lotr.common.util.anatomy;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.resources.DataPackResourceManager;

class HeadProfilesTest extends HostTestBase {
	@Test
	void profilesLoadedFromDataTellHeadHits() {
		ServerPlayerEntity steve = boot("Alex");
		HorseEntity horse = EntityType.field_200762_B.func_200721_a(steve.field_70170_p);
		horse.func_70107_b(0.5, 64, 3.5);
		steve.func_70107_b(0.5, 64, 6.5);
		steve.field_70177_z = 180F;
		assertTrue(HeadProfileRegistry.isHeadHit(steve, horse, 0F), "looking at the horse's face");
		steve.func_70107_b(0.5, 64, 0.5);
		steve.field_70177_z = 0F;
		assertFalse(HeadProfileRegistry.isHeadHit(steve, horse, 0F), "looking at its rump");

		ServerPlayerEntity alex = player("Alex");
		alex.func_70107_b(0.5, 64, 3.5);
		assertTrue(HeadProfileRegistry.isHeadHit(steve, alex, 0F));
		steve.field_70125_A = 30F;
		assertFalse(HeadProfileRegistry.isHeadHit(steve, alex, 0F));

		new HeadProfileReloadListener().reload(new DataPackResourceManager(getClass().getClassLoader(), "lotr", "lotrtest"));
		assertSame(HeadProfileRegistry.HUMANOID, HeadProfileRegistry.getProfile(LOTREntities.HOBBIT_FARMER.get().func_200721_a(steve.field_70170_p)), "a pack maps hobbits to the built-in humanoid");
	}
}
