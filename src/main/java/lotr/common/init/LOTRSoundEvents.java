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

	private static SoundEvent sound(String name) {
		ResourceLocation id = new ResourceLocation("lotr", name);
		SoundEvent sound = new SoundEvent(id);
		sound.setRegistryName(id);
		return sound;
	}

	@SubscribeEvent
	public static void onRegistry(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().register(WARG_ATTACK);
		event.getRegistry().register(TRADE);
		event.getRegistry().register(SMOKE_PUFF);
	}
}
