/*
 * Entry point that Forge constructs for the mod id lotr. The constructor attaches each registry
 * holder to the mod event bus. It then subscribes this instance and the proxy to the mod bus, and
 * this instance and AwarenessPerk to the game bus. Common setup then registers packets, entity
 * data serializers, entity attributes, recipes, the synced player data keys, skills and
 * compostables. When the server has started, each post-load validator is run against a world of
 * that server, and each command registration event adds three commands.
 */
package lotr.common;

import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.client.LOTRClientProxy;
import lotr.common.command.AddSkillPointsCommand;
import lotr.common.command.LOTRSetbiomeCommand;
import lotr.common.command.LeaveGFSCommand;
import lotr.common.event.CombatEventHandler;
import lotr.common.init.LOTRBiomes;
import lotr.common.event.CompostingHelper;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRContainers;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRAttributes;
import lotr.common.entity.LOTREntityDataSerializers;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRParticles;
import lotr.common.init.LOTRTileEntities;
import lotr.common.network.CPacketTryDoBash;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.recipe.LOTRRecipes;
import lotr.common.resources.PostServerLoadedValidator;
import lotr.common.skill.investigation.AwarenessPerk;
import lotr.common.skill.ISkill;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.battleaxe.ChargeAttackPerk;
import lotr.common.skill.dexterity.AgilityPerk;
import lotr.common.skill.dual.DoubleStrikePerk;
import lotr.common.skill.dual.ParryAbility;
import lotr.common.skill.feats.ObscurityFeat;
import lotr.common.skill.longsword.LungePerk;
import lotr.common.skill.longsword.WhirlwindAbility;
import lotr.common.skill.scouting.AmbushPerk;
import lotr.common.skill.sword.BalestraPerk;
import lotr.common.skill.sword.ShredAbility;
import lotr.common.util.anatomy.UnconsciousManager;
import lotr.common.world.gen.carver.LOTRWorldCarvers;
import lotr.common.world.gen.feature.LOTRFeatures;
import lotr.common.world.gen.tree.LOTRTreeDecorators;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's main class, constructed by Forge. Client and server share this JVM's proxy.
 */
@Mod("lotr")
public class LOTRMod {
	/**
	 * One proxy instance for the whole JVM; the constructor also subscribes it to the mod bus.
	 */
	public static final LOTRClientProxy PROXY = new LOTRClientProxy();
	/** Key of the empty entry in the mod's data maps (e.g. the empty trader profile). */
	public static final ResourceLocation EMPTY = new ResourceLocation("lotr", "empty");

	public LOTRMod() {
		// The registry holders get the mod bus during construction, so they are already listening
		// when the bus later posts the registry events.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		LOTRBlocks.BLOCKS.register(modBus);
		LOTRItems.ITEMS.register(modBus);
		LOTREntities.ENTITIES.register(modBus);
		LOTRContainers.CONTAINERS.register(modBus);
		LOTRTileEntities.TILE_ENTITIES.register(modBus);
		LOTRFeatures.FEATURES.register(modBus);
		LOTRFeatures.STRUCTURES.register(modBus);
		LOTRWorldCarvers.CARVERS.register(modBus);
		LOTRTreeDecorators.TREE_DECORATORS.register(modBus);
		LOTRBiomes.BIOMES.register(modBus);
		LOTRParticles.PARTICLES.register(modBus);
		LOTRAttributes.ATTRIBUTES.register(modBus);
		LOTRRecipes.SERIALIZERS.register(modBus);
		// The same instance is registered on both buses; each @SubscribeEvent method only fires on
		// the bus that posts its event type.
		modBus.register(this);
		modBus.register(PROXY);
		MinecraftForge.EVENT_BUS.register(this);
		// its class carries no subscriber annotation of its own
		MinecraftForge.EVENT_BUS.register(AwarenessPerk.class);
	}

	@SubscribeEvent
	public void setup(FMLCommonSetupEvent event) {
		LOTRPacketHandler.register();
		LOTREntityDataSerializers.register();
		LOTREntities.registerAttributes();
		LOTRRecipes.register();
		// Every synced player data key must be listed here to be registered with SyncedPlayerData;
		// adding a new key means adding it to this call.
		registerSyncedData(CombatEventHandler.CRIT, ChargeAttackPerk.CHARGE_TICKS, AgilityPerk.BOUNCE_TICKS, DoubleStrikePerk.DOUBLE_STRIKE, ParryAbility.PARRY_TICKS, ObscurityFeat.IS_OBSCURE,
				LungePerk.LUNGE_TICKS, WhirlwindAbility.WHIRLWIND_TICKS, AmbushPerk.REVEAL_TICKS, BalestraPerk.BALSETRA_FORWARD_TICKS, BalestraPerk.BALSETRA_BACKWARD_TICKS, ShredAbility.SHRED_TICKS, UnconsciousManager.UNCONSCIOUS, CPacketTryDoBash.BASH);
		SkillsRegistry.initSkills();
		ISkill.initFactionSecretBranches();
		CompostingHelper.registerCompostables();
	}

	/**
	 * Registers each key in the order given; an empty call registers nothing.
	 */
	private static void registerSyncedData(SyncedDataKey<?>... keys) {
		for (SyncedDataKey<?> key : keys) {
			SyncedPlayerData.instance().registerKey(key);
		}
	}

	@SubscribeEvent
	public void serverStarted(FMLServerStartedEvent event) {
		// Entries are iterated as Objects and cast, so anything placed in validators must be a
		// PostServerLoadedValidator, or this throws ClassCastException once the server has
		// started.
		for (Object validator : PostServerLoadedValidator.validators) {
			((PostServerLoadedValidator) validator).performPostServerLoadValidation(event.getServer().func_241755_D_());
		}
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		// All three commands go to the one dispatcher the event carries; this runs each time the
		// event is posted.
		AddSkillPointsCommand.register(event.getDispatcher());
		LeaveGFSCommand.register(event.getDispatcher());
		LOTRSetbiomeCommand.register(event.getDispatcher());
	}
}
