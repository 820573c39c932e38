/*
 * Creates the mod's sound events as static constants when the class loads, then hands them to the
 * sound registry when Forge fires its registry event on the mod bus. A new sound needs both a
 * constant and a line in onRegistry, or it is never registered.
 */
package lotr.common.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's sounds, registered on the mod event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LOTRSoundEvents {
	public static final SoundEvent WARG_ATTACK = sound("entity.warg.attack");
	public static final SoundEvent TRADE = sound("entity.npc.trade");
	public static final SoundEvent SMOKE_PUFF = sound("block.hookah.smoke_puff");
	public static final SoundEvent ORC_AEUGH = sound("entity.orc.aeugh");
	public static final SoundEvent ORC_HURT = sound("entity.orc.hurt");
	public static final SoundEvent ORC_DEATH = sound("entity.orc.death");
	public static final SoundEvent TROLL_HURT = sound("entity.troll.hurt");
	public static final SoundEvent TROLL_DEATH = sound("entity.troll.death");
	public static final SoundEvent TROLL_STEP = sound("entity.troll.step");
	public static final SoundEvent WIGHT_AMBIENCE = sound("entity.wight.ambience");
	public static final SoundEvent WIGHT_DEATH = sound("entity.wight.death");

	private static SoundEvent sound(String name) {
		// Both the event's location and its registry name come from this one id, so
		// "entity.orc.hurt" becomes "lotr:entity.orc.hurt".
		ResourceLocation id = new ResourceLocation("lotr", name);
		SoundEvent sound = new SoundEvent(id);
		sound.setRegistryName(id);
		return sound;
	}

	@SubscribeEvent
	public static void onRegistry(RegistryEvent.Register<SoundEvent> event) {
		// The constants already exist here, because static fields are initialised before any
		// static method of the class can run.
		event.getRegistry().register(WARG_ATTACK);
		event.getRegistry().register(TRADE);
		event.getRegistry().register(SMOKE_PUFF);
		event.getRegistry().register(ORC_AEUGH);
		event.getRegistry().register(ORC_HURT);
		event.getRegistry().register(ORC_DEATH);
		event.getRegistry().register(TROLL_HURT);
		event.getRegistry().register(TROLL_DEATH);
		event.getRegistry().register(TROLL_STEP);
		event.getRegistry().register(WIGHT_AMBIENCE);
		event.getRegistry().register(WIGHT_DEATH);
	}
}
