/*
 * Creates one shared instance of each custom status effect and hands every one of them to Forge's
 * effect registry. The effects are built as static finals when the class is initialized. The mod
 * event bus then calls the registration handler, which registers all 28 instances, one call per
 * effect. Other code uses these same constants, so the objects it applies are the registered ones.
 */
package lotr.common.init;

import lotr.common.effect.AdrenalineBurstEffect;
import lotr.common.effect.AnesthesiaEffect;
import lotr.common.effect.ArmorDecreaseEffect;
import lotr.common.effect.ArmorIncreaseEffect;
import lotr.common.effect.BleedingEffect;
import lotr.common.effect.BoldnessEffect;
import lotr.common.effect.ChargeEffect;
import lotr.common.effect.ConcentrationEffect;
import lotr.common.effect.CritEffect;
import lotr.common.effect.ElusivenessEffect;
import lotr.common.effect.ElvenFuryEffect;
import lotr.common.effect.FearEffect;
import lotr.common.effect.FireShieldEffect;
import lotr.common.effect.FreezeEffect;
import lotr.common.effect.HealthBoostEffect;
import lotr.common.effect.HunterSenseEffect;
import lotr.common.effect.MagicRuneEffect;
import lotr.common.effect.MoraleEffect;
import lotr.common.effect.OnslaughtEffect;
import lotr.common.effect.RageEffect;
import lotr.common.effect.RelentlessnessEffect;
import lotr.common.effect.SpellbreakEffect;
import lotr.common.effect.StrengthEffect;
import lotr.common.effect.SwiftnessEffect;
import lotr.common.effect.UnhealEffect;
import lotr.common.effect.VigorEffect;
import lotr.common.effect.WeaknessEffect;

import net.minecraft.potion.Effect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge finds this class through the annotation and subscribes its static handler to the
 * mod-specific bus. Registry events are posted on that bus, not on the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LOTREffects {
	/**
	 * Runs when Forge fires the registry event for Effect. Calling a static method first
	 * initializes the class, so every field below is already built and none is null here. Each new
	 * effect field needs its own register call. Without one, the effect never enters the registry.
	 */
	@SubscribeEvent
	public static void onRegistry(RegistryEvent.Register<Effect> event) {
		// The registration order does not follow the field order. Each of the 28 fields appears
		// exactly once in the calls, so none is skipped or repeated.
		event.getRegistry().register(CRIT);
		event.getRegistry().register(WEAKNESS);
		event.getRegistry().register(STRENGTH);
		event.getRegistry().register(FEAR);
		event.getRegistry().register(CONCENTRATION);
		// The altered variant is a separate registry entry, so it must be registered along with
		// the base concentration effect.
		event.getRegistry().register(CONCENTRATION_ALT);
		event.getRegistry().register(ARMOR_DECREASE);
		event.getRegistry().register(ARMOR_INCREASE);
		event.getRegistry().register(ADRENALINE_BURST);
		event.getRegistry().register(SWIFTNESS);
		event.getRegistry().register(MORALE);
		event.getRegistry().register(VIGOR);
		event.getRegistry().register(SPELLBREAK);
		event.getRegistry().register(UNHEAL);
		event.getRegistry().register(ELVEN_FURY);
		event.getRegistry().register(ELUSIVENESS);
		event.getRegistry().register(HEALTH_BOOST);
		event.getRegistry().register(ONSLAUGHT);
		event.getRegistry().register(HUNTER_SENSE);
		event.getRegistry().register(CHARGE);
		event.getRegistry().register(MAGIC_RUNE);
		event.getRegistry().register(FIRE_SHIELD);
		event.getRegistry().register(RAGE);
		event.getRegistry().register(BOLDNESS);
		event.getRegistry().register(RELENTESSNESS);
		event.getRegistry().register(FREEZE);
		event.getRegistry().register(ANESTHESIA);
		event.getRegistry().register(BLEEDING);
	}

	/**
	 * Each constant is created once, at class initialization, and marked final. That way the
	 * instance given to the registry is the same one other code refers to.
	 */
	public static final Effect FEAR = new FearEffect();
	public static final Effect WEAKNESS = new WeaknessEffect();
	public static final Effect STRENGTH = new StrengthEffect();
	public static final Effect CRIT = new CritEffect();
	/**
	 * This uses the nested Altered subclass of ConcentrationEffect, which is a distinct object
	 * from CONCENTRATION below.
	 */
	public static final Effect CONCENTRATION_ALT = new ConcentrationEffect.Altered();
	public static final Effect CONCENTRATION = new ConcentrationEffect();
	public static final Effect ARMOR_DECREASE = new ArmorDecreaseEffect();
	public static final Effect ARMOR_INCREASE = new ArmorIncreaseEffect();
	public static final Effect ADRENALINE_BURST = new AdrenalineBurstEffect();
	public static final Effect SWIFTNESS = new SwiftnessEffect();
	public static final Effect MORALE = new MoraleEffect();
	public static final Effect VIGOR = new VigorEffect();
	public static final Effect SPELLBREAK = new SpellbreakEffect();
	public static final Effect UNHEAL = new UnhealEffect();
	public static final Effect ELVEN_FURY = new ElvenFuryEffect();
	public static final Effect ELUSIVENESS = new ElusivenessEffect();
	public static final Effect HEALTH_BOOST = new HealthBoostEffect();
	public static final Effect ONSLAUGHT = new OnslaughtEffect();
	public static final Effect HUNTER_SENSE = new HunterSenseEffect();
	public static final Effect CHARGE = new ChargeEffect();
	public static final Effect MAGIC_RUNE = new MagicRuneEffect();
	public static final Effect FIRE_SHIELD = new FireShieldEffect();
	public static final Effect RAGE = new RageEffect();
	public static final Effect BOLDNESS = new BoldnessEffect();
	public static final Effect RELENTESSNESS = new RelentlessnessEffect();
	public static final Effect FREEZE = new FreezeEffect();
	public static final Effect ANESTHESIA = new AnesthesiaEffect();
	/**
	 * This is the last of the 28 effect constants, and each of them is matched by a register call
	 * above.
	 */
	public static final Effect BLEEDING = new BleedingEffect();
}
