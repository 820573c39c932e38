package lotr.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lotr.client.event.ClientWorldDimensionTypeHelper;
import lotr.client.gui.inv.ContainerScreenHelper;
import lotr.client.render.LOTRClientParticles;
import lotr.client.render.armor.LOTRGeckoArmorRenderer;
import lotr.client.render.entity.BarrowWightRenderer;
import lotr.client.render.entity.CatapultProjectileRenderer;
import lotr.client.render.entity.DorwinionElfRenderer;
import lotr.client.render.entity.EasterlingRenderer;
import lotr.client.render.entity.HalfTrollRenderer;
import lotr.client.render.entity.HauntRenderer;
import lotr.client.render.entity.model.BallistaModel;
import lotr.client.render.entity.model.BallistaProjectileModel;
import lotr.client.render.entity.model.BarricadeModel;
import lotr.client.render.entity.model.CatapultModel;
import lotr.client.render.entity.model.RamModel;
import lotr.client.render.entity.model.RuneModel;
import lotr.client.render.entity.model.ScorpionModel;
import lotr.client.render.entity.model.SnakeModel;
import lotr.client.render.tile.TrollStatueModel;
import lotr.common.data.CastleDataView;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipInvite;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRTileEntities;
import lotr.common.item.LOTRGeckoArmorItem;
import lotr.common.tileentity.TrollStatueTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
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
 * server. On the mod bus it sets the client up: renderers, particle factories and key bindings.
 */
public class LOTRClientProxy {
	/** The client's copies of its player's fellowships, invites and visible castles, refreshed by the server. */
	public static List<Fellowship> CACHED_FELLOWSHIPS = new ArrayList<>();
	public static List<FellowshipInvite> CACHED_INVITES = new ArrayList<>();
	public static List<CastleDataView> CACHED_CASTLES = new ArrayList<>();

	public PlayerEntity getClientPlayer() {
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** Whether the running code is on the logical client (a client packet handler) rather than the server. */
	public boolean isClient() {
		return EffectiveSide.get().isClient();
	}

	/** The entity's current attack target, as the side it lives on knows it. */
	public Optional<LivingEntity> getSidedAttackTarget(MobEntity entity) {
		return Optional.ofNullable(entity.func_70638_az());
	}

	@SubscribeEvent
	public void clientSetup(FMLClientSetupEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BALLISTA.get(), manager -> new GeoEntityRenderer<>(manager, new BallistaModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.CATAPULT.get(), manager -> new GeoEntityRenderer<>(manager, new CatapultModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.RAM.get(), manager -> new GeoEntityRenderer<>(manager, new RamModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BARRICADE.get(), manager -> new GeoEntityRenderer<>(manager, new BarricadeModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BALLISTA_PROJECTILE.get(), manager -> new GeoEntityRenderer<>(manager, new BallistaProjectileModel()));
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.CATAPULT_PROJECTILE.get(), CatapultProjectileRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.BARROW_WIGHT.get(), BarrowWightRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.HAUNT.get(), HauntRenderer::new);
		register(HalfTrollRenderer::new, LOTREntities.HALF_TROLL, LOTREntities.HALF_TROLL_WARRIOR, LOTREntities.HALF_TROLL_SHAMAN);
		register(DorwinionElfRenderer::new, LOTREntities.DORWINION_ELF_WARRIOR, LOTREntities.DORWINION_JEWELER);
		register(EasterlingRenderer::new, LOTREntities.RHUDEL_HERBALIST, LOTREntities.RHUDEL_JEWELER, LOTREntities.RHUDEL_MERCHANT, LOTREntities.RHUDEL_SMITH);
		register(manager -> new GeoEntityRenderer<>(manager, new ScorpionModel<>()), LOTREntities.SAND_SCORPION, LOTREntities.FIRE_SCORPION, LOTREntities.DARK_SCORPION);
		register(manager -> new GeoEntityRenderer<>(manager, new SnakeModel<>()), LOTREntities.VIPER, LOTREntities.COBRA);
		RenderingRegistry.registerEntityRenderingHandler(LOTREntities.RUNE.get(), manager -> new GeoEntityRenderer<>(manager, new RuneModel<>()));
		// Thrown bombs and bottles are drawn as their item.
		register(manager -> new SpriteRenderer<>(manager, Minecraft.func_71410_x().func_175599_af()), LOTREntities.POISON_URN, LOTREntities.KHAMUL_FLAME, LOTREntities.URUK_BOMB, LOTREntities.DWARVEN_BOMB, LOTREntities.DWARVEN_FLASH_BOMB, LOTREntities.NUMENOREAN_CAUSTIC_MIXTURE, LOTREntities.ANESTHETIC_BOTTLE, LOTREntities.VIGOR_BOTTLE);
		ClientRegistry.bindTileEntityRenderer(LOTRTileEntities.TROLL_STATUE.get(), dispatcher -> new GeoBlockRenderer<TrollStatueTileEntity>(dispatcher, new TrollStatueModel()) {
		});
		GeoArmorRenderer.registerArmorRenderer(LOTRGeckoArmorItem.class, new LOTRGeckoArmorRenderer());
		LOTRKeyHandler.registerKeys();
		ContainerScreenHelper.registerScreens();
		MinecraftForge.EVENT_BUS.register(LOTRClientProxy.class);
	}

	@SafeVarargs
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void register(IRenderFactory factory, RegistryObject<? extends EntityType<?>>... types) {
		for (RegistryObject<? extends EntityType<?>> type : types) {
			RenderingRegistry.registerEntityRenderingHandler((EntityType) type.get(), factory);
		}
	}

	/** A client world of one of the mod's dimensions gets the mod's dimension type. */
	@SubscribeEvent
	public static void onWorldLoad(WorldEvent.Load event) {
		if (event.getWorld() instanceof ClientWorld) {
			ClientWorldDimensionTypeHelper.fixDimensionType((ClientWorld) event.getWorld());
		}
	}

	@SubscribeEvent
	public void registerParticles(ParticleFactoryRegisterEvent event) {
		LOTRClientParticles.register(event);
	}
}
