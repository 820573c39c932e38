/*
 * Checks the hooks that act on each hit and on a player's death, through health, effects, item
 * tags, drops and respawn. The second hit shows the order in which a blow's damage is shaped: the
 * sword's upgrade adds to the base, then a hotbar artifact's attack effect rewrites the hurt
 * event's amount. Death passes through the downed state, so the first test ends it by hand before
 * checking what drops and what the respawned player keeps. The last two tests check full-set
 * detection, once through a warding rune's reach and once for each named material.
 */
package lotr.common.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.item.MagicRuneEntity;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRMaterial;
import lotr.common.item.HotbarArtifactItem;
import lotr.common.item.LOTRSwordItem;
import lotr.common.skill.PassiveEffectType;
import lotr.common.util.anatomy.UnconsciousManager;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

class CombatHooksTest extends HostTestBase {
	@Test
	void headHitsAndGreaseTellOnHitsAndAPlayerSlainKeepsSoulboundItemsAndGivesTheKillerMastery() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		UnconsciousTest.faceOff(steve, alex);
		// With base attack 4, the head hit at pitch 0 takes Alex from 20 to 15: 4 plus a quarter
		// of it.
		steve.func_110148_a(Attributes.field_233823_f_).func_111128_a(4);

		steve.field_70125_A = 0F;
		steve.func_71059_n(alex);
		assertEquals(15F, alex.func_110143_aJ(), 0.001F, "a blow to the head hits a quarter harder");

		steve.field_70125_A = 30F;
		// The sword's tag gives a frost grease good for 2 more hits and two upgrades; the hooks
		// read only these tag keys.
		ItemStack greased = new ItemStack(new LOTRSwordItem(ItemTier.IRON));
		greased.func_196082_o().func_74778_a("greaseType", "FROST");
		greased.func_196082_o().func_74768_a("greaseHits", 2);
		greased.func_196082_o().func_74778_a("specialEffect", "melee_knockback");
		greased.func_196082_o().func_74778_a("specialEffect2", "melee_duelist");
		steve.func_184201_a(EquipmentSlotType.MAINHAND, greased);
		// The ring's attack effect doubles the hurt event's amount; placed in hotbar slot 8, it
		// acts on Steve's hits.
		HotbarArtifactItem ring = new HotbarArtifactItem().setType(PassiveEffectType.ON_ATTACK).setEffect((e, p) -> ((LivingHurtEvent) e).setAmount(2 * ((LivingHurtEvent) e).getAmount()));
		steve.field_71071_by.func_70299_a(8, new ItemStack(ring));
		// the hurt time of the first blow is over
		alex.field_70172_ad = 0;
		// 15 down to 5 is 10: 4 plus the duelist upgrade's 1 makes 5, which the ring then doubles.
		steve.func_71059_n(alex);
		assertEquals(5F, alex.func_110143_aJ(), 0.001F, "the sword's second upgrade adds 1, then the artifact on the hotbar doubles the hit");
		// The ring is removed at once so it cannot double the hits that follow.
		steve.field_71071_by.func_70299_a(8, ItemStack.field_190927_a);
		// The frost grease froze Alex and used one of its two hits.
		assertTrue(alex.func_70644_a(LOTREffects.FREEZE));
		assertEquals(1, greased.func_196082_o().func_74762_e("greaseHits"));

		// Soulbound is a flag in the tag, set on the sword and the helmet; the iron sword put in
		// slot 5 has none.
		greased.func_196082_o().func_74768_a("soulbound", 1);
		ItemStack helmet = new ItemStack(Items.field_151024_Q);
		helmet.func_196082_o().func_74768_a("soulbound", 1);
		steve.func_184201_a(EquipmentSlotType.HEAD, helmet);
		steve.field_71071_by.func_70299_a(5, new ItemStack(Items.field_151040_l));
		steve.func_70606_j(1F);
		// At 1 health Alex's hit only downs Steve; expire ends the downed state and kills him at
		// once, crediting Alex.
		alex.func_71059_n(steve);
		UnconsciousManager.expire(steve);
		assertEquals(1, LOTRLevelData.serverInstance().getData(alex).getCombatData().getMasteryLevel(), "the kill gives mastery");
		assertEquals("[iron_sword]", steve.field_70170_p.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
				.map(e -> ((ItemEntity) e).func_92059_d().func_77973_b().getRegistryName().func_110623_a()).collect(Collectors.toList()).toString(), "only the plain sword drops");

		// Respawning through the server's player list gives back the soulbound stacks as the same
		// objects in the same slots, and leaves slot 5 empty.
		ServerPlayerEntity respawned = server.func_184103_al().func_232644_a_(steve, false);
		assertSame(greased, respawned.func_184614_ca());
		assertSame(helmet, respawned.func_184582_a(EquipmentSlotType.HEAD));
		assertTrue(respawned.field_71071_by.func_70301_a(5).func_190926_b());
	}

	@Test
	void onlyAFullSetOfOneMaterialWidensTheWardingRuneOfItsWearer() {
		ServerPlayerEntity steve = boot("Alex");
		ServerPlayerEntity alex = player("Alex");
		steve.func_70107_b(0.5, 64, 0.5);
		// Alex stands 2.5 blocks from Steve and from the rune placed on Steve's spot.
		alex.func_70107_b(0.5, 64, 3.0);
		// Three runemage pieces and a vanilla helmet make a mixed set; the pieces are new
		// ArmorItems that share only the material, so the set is judged by material rather than by
		// registered item.
		for (EquipmentSlotType slot : new EquipmentSlotType[] { EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST })
			steve.func_184201_a(slot, new ItemStack(new ArmorItem(LOTRMaterial.DWARVEN_RUNEMAGE.asArmor(), slot, new Item.Properties())));
		steve.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151024_Q));
		MagicRuneEntity rune = new MagicRuneEntity(steve.field_70170_p, steve, 200, MagicRuneEntity.Type.WARDING);
		rune.func_70107_b(0.5, 64, 0.5);
		steve.field_70170_p.func_217376_c(rune);
		// Over 41 ticks the rune's plain reach leaves Alex untouched; once the helmet completes
		// the set, 10 ticks cost him 6 health.
		tick(41);
		assertEquals(20F, alex.func_110143_aJ(), "a mixed set: Alex is out of reach");
		steve.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(new ArmorItem(LOTRMaterial.DWARVEN_RUNEMAGE.asArmor(), EquipmentSlotType.HEAD, new Item.Properties())));
		tick(10);
		assertEquals(14F, alex.func_110143_aJ(), 0.01F, "the runemage set widens the rune's reach");
	}

	@Test
	void aFullSetOfEachMaterialTheSetChecksNameCountsAsItsSet() {
		ServerPlayerEntity steve = boot();
		LOTRMaterial[] named = { LOTRMaterial.RHUDEL_CHAMPION, LOTRMaterial.GALADHRIM_CHAMPION, LOTRMaterial.ANGMAR_CHAMPION, LOTRMaterial.DWARVEN_RUNEMAGE, LOTRMaterial.RANGER_NORTH,
				LOTRMaterial.RANGER_ITHILIEN, LOTRMaterial.DUNLAND_CHAMPION, LOTRMaterial.ISENGARD_SNAGA, LOTRMaterial.UMBAR };
		String[] pieces = { "boots", "leggings", "chestplate", "helmet" };
		for (LOTRMaterial material : named) {
			// Each piece is looked up as lotr:<material>_<piece>, with the piece picked by the
			// slot's armor index (feet 0 up to head 3, the array's order), and all four slots are
			// replaced so no piece of the previous material lingers.
			for (EquipmentSlotType slot : new EquipmentSlotType[] { EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD }) {
				Item piece = ForgeRegistries.ITEMS.getValue(new ResourceLocation("lotr", material.name().toLowerCase() + "_" + pieces[slot.func_188454_b()]));
				steve.func_184201_a(slot, new ItemStack(piece));
			}
			assertSame(material, CombatEventHandler.getFullSetLotrMaterial(steve));
		}
	}
}
