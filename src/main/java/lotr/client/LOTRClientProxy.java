/*
 * Registers how the mod's content is drawn and keeps client-side copies of fellowship and castle
 * data. The mod bus calls clientSetup once; it binds a renderer factory to each entity type,
 * either directly or through the register helper for groups that share one factory, then adds the
 * troll statue's block renderer, the armour renderer, the Middle-earth render info, key bindings
 * and screens. Its last step puts this class on the Forge bus, which from then on feeds world
 * loads to the static onWorldLoad. registerParticles hands the particle event to the client
 * particle registry.
 */
package lotr.client;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import lotr.client.event.ClientWorldDimensionTypeHelper;
import lotr.client.gui.inv.ContainerScreenHelper;
import lotr.client.render.LOTRClientParticles;
import lotr.client.render.armor.LOTRGeckoArmorRenderer;
import lotr.client.render.entity.BarrowWightRenderer;
import lotr.client.render.entity.CatapultProjectileRenderer;
import lotr.client.render.entity.DorwinionElfRenderer;
import lotr.client.render.entity.DwarfRenderer;
import lotr.client.render.entity.EasterlingRenderer;
import lotr.client.render.entity.ElfRenderer;
import lotr.client.render.entity.HalfTrollRenderer;
import lotr.client.render.entity.HauntRenderer;
import lotr.client.render.entity.HobbitRenderer;
import lotr.client.render.entity.ManRenderer;
import lotr.client.render.entity.OrcRenderer;
import lotr.client.render.entity.ThrownWeaponRenderer;
import lotr.client.render.entity.model.BallistaModel;
import lotr.client.render.entity.model.BallistaProjectileModel;
import lotr.client.render.entity.model.BarricadeModel;
import lotr.client.render.entity.model.CatapultModel;
import lotr.client.render.entity.model.RamModel;
import lotr.client.render.entity.model.RuneModel;
import lotr.client.render.entity.model.ScorpionModel;
import lotr.client.render.entity.model.SnakeModel;
import lotr.client.render.entity.model.SpiderModel;
import lotr.client.render.entity.model.TrollModel;
import lotr.client.render.entity.model.WargModel;
import lotr.client.render.tile.TrollStatueModel;
import lotr.client.render.world.MiddleEarthDimensionRenderInfo;
import lotr.common.data.CastleDataView;
import lotr.common.entity.misc.ProtectionBannerEntity;
import lotr.common.entity.projectile.BattleaxeEntity;
import lotr.common.entity.projectile.DaggerEntity;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;
import lotr.common.init.LOTRDimensions;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRTileEntities;
import lotr.common.item.LOTRGeckoArmorItem;
import lotr.common.tileentity.TrollStatueTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.client.world.DimensionRenderInfo;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * The side-dependent access that common code goes through: this JVM has a client beside the
 * server. On the mod bus it sets the client up: renderers, particle factories, key bindings and
 * the dimension's render info.
 */
public class LOTRClientProxy {
	/** The client's copies of its player's fellowships, invites and visible castles, refreshed by the server. */
	public static Set<Fellowship> CACHED_FELLOWSHIPS = new LinkedHashSet<>();
	/**
	 * Pending invites in arrival order; a list, so unlike the fellowship set above it keeps
	 * duplicates.
	 */
	public static List<FellowshipInvite> CACHED_INVITES = new ArrayList<>();
	/**
	 * Shared mutable lists, read and replaced from outside this class with no locking here.
	 */
	public static List<CastleDataView> CACHED_CASTLES = new ArrayList<>();

	/**
	 * Reads the player from the client instance on every call rather than caching it, so it
	 * follows the current world; the key handler checks this same value for null before using it.
	 */
	public PlayerEntity getClientPlayer() {
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** Whether the running code is on the logical client (a client packet handler) rather than the server. */
	public boolean isClient() {
		// Decided by the thread running the call, so code on the integrated server's thread gets
		// false even though this JVM has a client.
		return EffectiveSide.get().isClient();
	}

	/** The entity's current attack target, as the side it lives on knows it. */
	public Optional<LivingEntity> getSidedAttackTarget(MobEntity entity) {
		// An entity with no target gives an empty Optional rather than null.
		return Optional.ofNullable(entity.func_70638_az());
	}

	/**
	 * An instance method, so the class registration at the end of this method does not subscribe
	 * it; it reaches the mod bus through an instance.
	 */
	@SubscribeEvent
	public void clientSetup(FMLClientSetupEvent event) {
		// The siege engines and the ballista bolt use GeckoLib's entity renderer; each time a
		// factory runs it builds a fresh model for that renderer.
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BALLISTA.get(), manager -> new GeoEntityRenderer<>(manager, new BallistaModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.CATAPULT.get(), manager -> new GeoEntityRenderer<>(manager, new CatapultModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.RAM.get(), manager -> new GeoEntityRenderer<>(manager, new RamModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BARRICADE.get(), manager -> new GeoEntityRenderer<>(manager, new BarricadeModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BALLISTA_PROJECTILE.get(), manager -> new GeoEntityRenderer<>(manager, new BallistaProjectileModel()));
		// These three have their own renderer classes, passed as constructor references.
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.CATAPULT_PROJECTILE.get(), CatapultProjectileRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BARROW_WIGHT.get(), BarrowWightRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.HAUNT.get(), HauntRenderer::new);
		// From here register binds one factory to several types at once, the same as a direct call
		// for each.
		register(HalfTrollRenderer::new, LOTREntities.HALF_TROLL, LOTREntities.HALF_TROLL_WARRIOR, LOTREntities.HALF_TROLL_SHAMAN);
		register(DorwinionElfRenderer::new, LOTREntities.DORWINION_ELF_WARRIOR, LOTREntities.DORWINION_JEWELER);
		register(EasterlingRenderer::new, LOTREntities.RHUDEL_HERBALIST, LOTREntities.RHUDEL_JEWELER, LOTREntities.RHUDEL_MERCHANT, LOTREntities.RHUDEL_SMITH);
		// One lambda serves all three scorpions, but each type's renderer gets its own model
		// instance.
		register(manager -> new GeoEntityRenderer<>(manager, new ScorpionModel<>()), LOTREntities.SAND_SCORPION, LOTREntities.FIRE_SCORPION, LOTREntities.DARK_SCORPION);
		register(manager -> new GeoEntityRenderer<>(manager, new SnakeModel<>()), LOTREntities.VIPER, LOTREntities.COBRA);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.RUNE.get(), manager -> new GeoEntityRenderer<>(manager, new RuneModel<>()));
		// Thrown bombs and bottles are drawn as their item.
		register(manager -> new SpriteRenderer<>(manager, Minecraft.func_71410_x().func_175599_af()), LOTREntities.POISON_URN, LOTREntities.KHAMUL_FLAME, LOTREntities.URUK_BOMB, LOTREntities.DWARVEN_BOMB, LOTREntities.DWARVEN_FLASH_BOMB, LOTREntities.NUMENOREAN_CAUSTIC_MIXTURE, LOTREntities.ANESTHETIC_BOTTLE, LOTREntities.VIGOR_BOTTLE);
		// Banner holders are unseen: the banner block is what shows. The other peoples, beasts and thrown weapons follow.
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BANNER_HOLDER.get(), manager -> new EntityRenderer<ProtectionBannerEntity>(manager) {
			// The anonymous renderer overrides only the texture lookup, returning the block atlas,
			// and adds no drawing of its own.
			@Override
			public ResourceLocation func_110775_a(ProtectionBannerEntity entity) {
				return AtlasTexture.field_110575_b;
			}
		});
		// Each thrown weapon passes a getter, so one renderer class shows whichever item that
		// entity returns.
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.DAGGER.get(), manager -> new ThrownWeaponRenderer<>(manager, DaggerEntity::getDaggerItem));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.AXE.get(), manager -> new ThrownWeaponRenderer<>(manager, BattleaxeEntity::getBattleaxeItem));
		// The string is passed unchanged to ManRenderer; types of the same people share one string
		// and so one setup.
		register(manager -> new ManRenderer(manager, "bree"), LOTREntities.BREE_FARMER, LOTREntities.BREE_INNKEEPER);
		register(manager -> new ManRenderer(manager, "dale"), LOTREntities.DALE_INNKEEPER, LOTREntities.DALE_SMITH);
		register(manager -> new ManRenderer(manager, "dunland"), LOTREntities.DUNLAND_JUNK_DEALER);
		register(manager -> new ManRenderer(manager, "gondor"), LOTREntities.GONDOR_FARMER, LOTREntities.GONDOR_HERBALIST, LOTREntities.GONDOR_SMITH, LOTREntities.GONDOR_STONECUTTER);
		register(manager -> new ManRenderer(manager, "harad"), LOTREntities.HARAD_CARAVAN_MERCHANT, LOTREntities.HARAD_MERCHANT, LOTREntities.HARAD_SMITH);
		register(manager -> new ManRenderer(manager, "khand"), LOTREntities.KHAND_MERCHANT, LOTREntities.KHAND_SMITH, LOTREntities.VARIAG_WARRIOR);
		register(manager -> new ManRenderer(manager, "rohan"), LOTREntities.ROHAN_FARMER, LOTREntities.ROHAN_HERBALIST, LOTREntities.ROHAN_SMITH);
		register(manager -> new ManRenderer(manager, "umbar"), LOTREntities.UMBAR_INNKEEPER, LOTREntities.UMBAR_SMITH);
		// Each elven smith has its own string; the same pattern as the Men above, with
		// ElfRenderer.
		register(manager -> new ElfRenderer(manager, "galadhrim"), LOTREntities.GALADHRIM_SMITH);
		register(manager -> new ElfRenderer(manager, "lindon"), LOTREntities.LINDON_SMITH);
		register(manager -> new ElfRenderer(manager, "rivendell"), LOTREntities.RIVENDELL_SMITH);
		register(manager -> new ElfRenderer(manager, "wood_elf"), LOTREntities.WOOD_ELVEN_SMITH);
		// All seven dwarf types share one factory.
		register(DwarfRenderer::new, LOTREntities.DWARF, LOTREntities.BLUE_MOUNTAINS_DWARF, LOTREntities.DWARF_INNKEEPER, LOTREntities.DWARF_JEWELER, LOTREntities.DWARF_SMITH, LOTREntities.DWARF_STONECUTTER, LOTREntities.BLUE_DWARF_SMITH);
		register(HobbitRenderer::new, LOTREntities.HOBBIT_FARMER);
		// Orc types are grouped by the string passed to OrcRenderer, archers and chieftains beside
		// their kin.
		register(manager -> new OrcRenderer(manager, "gundabad"), LOTREntities.GUNDABAD_ORC, LOTREntities.GUNDABAD_ORC_ARCHER, LOTREntities.GUNDABAD_CHIEFTAIN);
		register(manager -> new OrcRenderer(manager, "mordor"), LOTREntities.MORDOR_ORC, LOTREntities.MORDOR_ORC_ARCHER, LOTREntities.MORDOR_CHIEFTAIN);
		register(manager -> new OrcRenderer(manager, "isengard_snaga"), LOTREntities.ISENGARD_SNAGA, LOTREntities.ISENGARD_SNAGA_ARCHER);
		register(manager -> new OrcRenderer(manager, "uruk"), LOTREntities.URUK_CHIEFTAIN);
		register(manager -> new OrcRenderer(manager, "angmar"), LOTREntities.ANGMAR_ORC, LOTREntities.ANGMAR_CHIEFTAIN);
		register(manager -> new OrcRenderer(manager, "dol_guldur"), LOTREntities.DOL_GULDUR_ORC, LOTREntities.DOL_GULDUR_ORC_ARCHER, LOTREntities.DOL_GULDUR_WARLOCK);
		// Trolls, spiders and wargs are GeckoLib models again, one model class per group.
		register(manager -> new GeoEntityRenderer<>(manager, new TrollModel<>()), LOTREntities.TROLL, LOTREntities.OLOG_HAI, LOTREntities.ANGMAR_TROLL);
		register(manager -> new GeoEntityRenderer<>(manager, new SpiderModel<>()), LOTREntities.GIANT_SPIDER, LOTREntities.MORDOR_SPIDER, LOTREntities.DOL_GULDUR_SPIDER);
		register(manager -> new GeoEntityRenderer<>(manager, new WargModel<>()), LOTREntities.GUNDABAD_WARG, LOTREntities.ISENGARD_WARG, LOTREntities.MORDOR_WARG);
		// A block entity renderer, bound through ClientRegistry rather than the entity registry;
		// the empty braces make an anonymous subclass with no overrides.
		ClientRegistry.bindTileEntityRenderer(LOTRTileEntities.TROLL_STATUE.get(), dispatcher -> new GeoBlockRenderer<TrollStatueTileEntity>(dispatcher, new TrollStatueModel()) {
		});
		// One renderer instance is registered for the whole LOTRGeckoArmorItem class, not per
		// item.
		GeoArmorRenderer.registerArmorRenderer(LOTRGeckoArmorItem.class, new LOTRGeckoArmorRenderer());
		// Adds to the map kept on DimensionRenderInfo, keyed by a value from the Middle-earth
		// dimension type; put replaces any earlier entry under that key.
		DimensionRenderInfo.field_239208_a_.put(LOTRDimensions.MIDDLE_EARTH_TYPE.func_242725_p(), new MiddleEarthDimensionRenderInfo());
		// The bindings must be registered here, during setup, before the key handler's tick reads
		// them.
		LOTRKeyHandler.registerKeys();
		ContainerScreenHelper.registerScreens();
		// Registering the class rather than an instance subscribes only its static handlers, so
		// onWorldLoad joins the Forge bus here while clientSetup and registerParticles do not.
		MinecraftForge.EVENT_BUS.register(LOTRClientProxy.class);
	}

	/**
	 * Raw types and the unchecked cast let one factory be bound to entity types of different
	 * entity classes; with no types given it does nothing.
	 */
	@SafeVarargs
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void register(IRenderFactory factory, RegistryObject<? extends EntityType<?>>... types) {
		for (RegistryObject<? extends EntityType<?>> type : types) {
			// The cast drops the compiler's check that the factory suits each entity class, so
			// keeping them matched falls to the caller.
			RenderingRegistry.registerEntityRenderingHandler((EntityType) type.get(), factory);
		}
	}

	/** A client world of one of the mod's dimensions gets the mod's dimension type. */
	@SubscribeEvent
	public static void onWorldLoad(WorldEvent.Load event) {
		// World loads fire for server worlds as well; only client worlds are passed on.
		if (event.getWorld() instanceof ClientWorld) {
			ClientWorldDimensionTypeHelper.fixDimensionType((ClientWorld) event.getWorld());
		}
	}

	/**
	 * Instance method for the mod bus; all particle factories are set up in LOTRClientParticles.
	 */
	@SubscribeEvent
	public void registerParticles(ParticleFactoryRegisterEvent event) {
		// The event is handed over unchanged.
		LOTRClientParticles.register(event);
	}
}
