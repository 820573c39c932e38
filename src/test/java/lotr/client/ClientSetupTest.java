/*
 * Boots the mod and checks client-side wiring against registries and shipped resources. Entity
 * renderers must give the texture that an entity's saved state selects, and every mod entity,
 * particle, container and gecko armour piece must have a renderer, factory, screen or model that
 * works. Each test boots its own server first, since the helpers create entities in the client
 * world that boot brings up.
 */
package lotr.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import lotr.HostTestBase;
import lotr.client.particle.NPCSpeechParticle;
import lotr.client.render.world.MiddleEarthDimensionRenderInfo;
import lotr.common.init.LOTRContainers;
import lotr.common.init.LOTRDimensions;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRParticles;
import lotr.common.item.LOTRGeckoArmorItem;
import lotr.common.tileentity.TrollStatueTileEntity;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

class ClientSetupTest extends HostTestBase {
	/**
	 * Creates a machine in the client world and gives it a compound with only a projectile type
	 * and an is_loaded flag (true for any type above 0). It then asks the renderer found for that
	 * machine for its texture and returns it as a string.
	 */
	private static String texture(EntityType<?> type, int projectileType) {
		Minecraft mc = Minecraft.func_71410_x();
		Entity machine = type.func_200721_a(mc.field_71441_e);
		CompoundNBT saved = new CompoundNBT();
		saved.func_74757_a("is_loaded", projectileType > 0);
		saved.func_74768_a("projectile_type", projectileType);
		machine.func_70020_e(saved);
		return mc.func_175598_ae().func_78713_a(machine).func_110775_a(machine).toString();
	}

	/**
	 * Starts from the compound the fresh entity writes for itself, so every key the test does not
	 * touch keeps the entity's own value. The consumer's changes then go back to the entity before
	 * its renderer is asked for the texture.
	 */
	private static String skin(EntityType<?> type, Consumer<CompoundNBT> state) {
		Minecraft mc = Minecraft.func_71410_x();
		Entity entity = type.func_200721_a(mc.field_71441_e);
		CompoundNBT saved = entity.func_189511_e(new CompoundNBT());
		state.accept(saved);
		entity.func_70020_e(saved);
		return mc.func_175598_ae().func_78713_a(entity).func_110775_a(entity).toString();
	}

	@Test
	void renderersPickTheSkinTheirStateGives() {
		boot();
		// Each line sets one saved key and expects the matching file. Here "type" 2 must give
		// barrow_wight/2.png.
		assertEquals("lotr:textures/entity/barrow_wight/2.png", skin(LOTREntities.BARROW_WIGHT.get(), nbt -> nbt.func_74768_a("type", 2)));
		assertEquals("lotr:textures/entity/haunt/4.png", skin(LOTREntities.HAUNT.get(), nbt -> nbt.func_74768_a("type", 4)));
		assertEquals("lotr:textures/entity/rune/warding_rune.png", skin(LOTREntities.RUNE.get(), nbt -> nbt.func_74768_a("type", 1)));
		assertEquals("lotr:textures/entity/scorpion/dark.png", skin(LOTREntities.SAND_SCORPION.get(), nbt -> nbt.func_74768_a("scorpion_type", 2)));
		assertEquals("lotr:textures/entity/warg/black.png", skin(LOTREntities.MORDOR_WARG.get(), nbt -> nbt.func_74768_a("WargType", 1)));
		assertEquals("lotr:textures/entity/easterling/easterling_female/easterling_1.png", skin(LOTREntities.RHUDEL_SMITH.get(), nbt -> nbt.func_74757_a("Female", true)));
		// With nothing changed, the smith keeps his defaults and must show the male skin.
		assertEquals("lotr:textures/entity/easterling/easterling_male/easterling_1.png", skin(LOTREntities.RHUDEL_SMITH.get(), nbt -> {}));
		Set<String> trolls = new HashSet<>();
		// Twenty fresh half-trolls are drawn so that both skins show up. The set must hold exactly
		// these two, no more and no fewer.
		for (int i = 0; i < 20; i++) {
			trolls.add(skin(LOTREntities.HALF_TROLL.get(), nbt -> {}));
		}
		assertEquals(Set.of("lotr:textures/entity/halftroll/halftroll_1.png", "lotr:textures/entity/halftroll/halftroll_2.png"), trolls, "each half-troll's own pick of the skins");
		TrollStatueTileEntity statue = new TrollStatueTileEntity();
		// The renderer for a statue tile entity is cast to GeoBlockRenderer, so a renderer of any
		// other kind fails here with a cast error.
		assertEquals("lotr:textures/entity/troll/stone.png", ((GeoBlockRenderer<TrollStatueTileEntity>) TileEntityRendererDispatcher.field_147556_a.func_147547_b(statue)).getTextureLocation(statue).toString());
	}

	/** Entities drawn as an item or not at all name the game's block atlas, which the game stitches itself. */
	@Test
	void everyEntityTypeOfTheModHasARendererWhoseTextureIsShipped() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			// Only types in the "lotr" namespace are created; others give null and are skipped. A
			// lotr type whose creation gives null is skipped too.
			Entity entity = type.getRegistryName().func_110624_b().equals("lotr") ? type.func_200721_a(mc.field_71441_e) : null;
			if (entity != null) {
				EntityRenderer<? super Entity> renderer = mc.func_175598_ae().func_78713_a(entity);
				assertNotNull(renderer, type.getRegistryName().toString());
				ResourceLocation texture = renderer.func_110775_a(entity);
				// A texture passes if it is the block atlas or a classpath resource. For example,
				// lotr:textures/entity/haunt/4.png must exist at
				// /assets/lotr/textures/entity/haunt/4.png.
				assertTrue(texture.equals(AtlasTexture.field_110575_b) || getClass().getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) != null, type.getRegistryName() + ": " + texture);
			}
		}
	}

	@Test
	void aClientWorldOfTheModsDimensionGetsItsTypeAndRenderInfo() {
		boot();
		// The DimensionType passed in is a new object, so assertSame below passes only if the
		// world swaps in the registered type.
		ClientWorld world = new ClientWorld(RegistryKey.func_240904_a_(LOTRDimensions.MIDDLE_EARTH_ID), new DimensionType(256, LOTRDimensions.MIDDLE_EARTH_ID));
		assertSame(LOTRDimensions.MIDDLE_EARTH_TYPE, world.func_230315_m_());
		assertInstanceOf(MiddleEarthDimensionRenderInfo.class, world.func_239132_a_());
	}

	@Test
	void siegeMachineRenderersShowTheLoadedAmmo() {
		boot();
		// Projectile type 0 marks the machine unloaded, so the plain ballista texture is expected.
		// Types 2 and 3 give the loaded variants.
		assertEquals("lotr:textures/entity/machine/ballista.png", texture(LOTREntities.BALLISTA.get(), 0));
		assertEquals("lotr:textures/entity/machine/ballista_loaded_heavy.png", texture(LOTREntities.BALLISTA.get(), 2));
		assertEquals("lotr:textures/entity/machine/catapult_loaded_fire.png", texture(LOTREntities.CATAPULT.get(), 3));
		assertEquals("lotr:textures/entity/machine/ram.png", texture(LOTREntities.RAM.get(), 0));
		// The projectile only needs a renderer; its texture is not checked.
		assertNotNull(Minecraft.func_71410_x().func_175598_ae().func_78713_a(LOTREntities.CATAPULT_PROJECTILE.get().func_200721_a(Minecraft.func_71410_x().field_71441_e)));
	}

	@Test
	void everyParticleTypeHasAFactoryAndTheKeysAreBound() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
			if (type.getRegistryName().func_110624_b().equals("lotr")) {
				// Every lotr particle type is cast to BasicParticleType, so a type carrying other
				// data fails this test with a cast error. Each must yield a particle at (0, 64, 0)
				// with zero speed.
				assertNotNull(mc.field_71452_i.func_199280_a((BasicParticleType) type, 0, 64, 0, 0, 0, 0), type.getRegistryName().toString());
			}
		}
		assertInstanceOf(NPCSpeechParticle.class, mc.field_71452_i.func_199280_a(LOTRParticles.NPC_QUESTION.get(), 0, 64, 0, 0, 0, 0));
		assertTrue(ClientRegistry.KEY_BINDINGS.contains(LOTRKeyHandler.KEY_BIND_FACTION_ABILITY));
	}

	/** The trade and coin menus, which need a trader, are opened from one in TradersTest. */
	@Test
	void everyContainerTypeOpensTheScreenBoundToIt() {
		boot();
		Minecraft mc = Minecraft.func_71410_x();
		for (ContainerType<?> type : ForgeRegistries.CONTAINERS.getValues()) {
			// The two trading types are left out.
			if (type.getRegistryName().func_110624_b().equals("lotr") && type != LOTRContainers.TRADING.get() && type != LOTRContainers.COIN_TRADING.get()) {
				// Window id 1 with the client player's inventory, and a buffer with 9 written into
				// it for factories that read extra data.
				Container container = type.create(1, mc.field_71439_g.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_150787_b(9));
				ScreenManager.func_216909_a(type, mc, 1, new StringTextComponent("menu"), container);
				// The screen ScreenManager opened must hold the very container made above, which
				// shows the type is bound to its screen.
				assertSame(container, ((ContainerScreen<?>) mc.field_71462_r).func_212873_a_(), type.getRegistryName().toString());
			}
		}
	}

	/** Each piece is drawn, as the armour layer draws it, on wearers that pick each of its animations. */
	@Test
	void everyGeckoArmourPieceFindsItsTextureBonesAndAnimations() {
		boot();
		World world = Minecraft.func_71410_x().field_71441_e;
		LivingEntity orc = LOTREntities.ISENGARD_SNAGA.get().func_200721_a(world);
		// Five wearers of different kinds, each tried below both visible and invisible, so every
		// animation a piece can pick is reached.
		List<LivingEntity> wearers = List.of(Minecraft.func_71410_x().field_71439_g, LOTREntities.DWARF.get().func_200721_a(world), LOTREntities.DORWINION_ELF_WARRIOR.get().func_200721_a(world), LOTREntities.HALF_TROLL.get().func_200721_a(world), orc);
		int pieces = 0;
		for (Item item : List.copyOf(ForgeRegistries.ITEMS.getValues())) {
			if (item instanceof LOTRGeckoArmorItem) {
				EquipmentSlotType slot = ((LOTRGeckoArmorItem) item).func_185083_B_();
				String texture = item.getArmorTexture(new ItemStack(item), Minecraft.func_71410_x().field_71439_g, slot, null);
				// The armour texture id becomes a classpath path by swapping ':' for '/'. For
				// example, lotr:textures/x.png must exist at /assets/lotr/textures/x.png.
				assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')), texture);
				for (LivingEntity wearer : wearers) {
					for (boolean invisible : new boolean[] { false, true }) {
						wearer.func_82142_c(invisible);
						// The model is rendered with a null buffer and full colour. A missing bone
						// or animation shows up as an exception here.
						item.getArmorModel(wearer, new ItemStack(item), slot, new BipedModel<>(1F)).func_225598_a_(new MatrixStack(), null, 0, 0, 1F, 1F, 1F, 1F);
					}
				}
				pieces++;
			}
		}
		// The count pins the number of gecko pieces, so adding or removing a piece means updating
		// this number.
		assertEquals(36, pieces, "the healer, archer, Umbar, ranger, Dunland champion, snaga and shaman sets");
	}
}
