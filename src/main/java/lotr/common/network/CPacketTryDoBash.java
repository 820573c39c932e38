package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;
import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import java.util.function.Supplier;

import lotr.common.event.CombatEventHandler;
import lotr.common.skill.SkillsRegistry;
import lotr.common.util.LOTRUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Synced per-player integer under the id "bash": the ticks left of the running bash. It starts at
 * zero and is reset to its default when the player dies.
 */
@Mod.EventBusSubscriber
public class CPacketTryDoBash {
   public static final SyncedDataKey<Integer> BASH = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "bash")).defaultValueSupplier(() -> {
      return 0;
   }).resetOnDeath().build();

   /**
    * The packet has no fields, so decoding reads nothing and encoding writes nothing.
    */
   public static CPacketTryDoBash decode(PacketBuffer buf) {
      return new CPacketTryDoBash();
   }

   public static void encode(CPacketTryDoBash packet, PacketBuffer buf) {
   }

   /**
    * With skill 133 and no bash running, the creature in front is bashed: half the attack damage,
    * knocked back and slowed for 2 seconds. The bash runs for those 2 seconds (40 ticks), and the
    * next one waits for its end.
    */
   public static void handle(CPacketTryDoBash packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      if (!SkillsRegistry.hasSkill(player, 133) || SyncedPlayerData.instance().get(player, BASH) > 0) return;
      SyncedPlayerData.instance().set(player, BASH, 40);
      LivingEntity target = LOTRUtil.rayTraceEntity(player, 3.5F);
      if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, player, 45F);
      if (target != null && target.func_70097_a(DamageSource.func_76365_a(player), CombatEventHandler.getAttackDamage(player) * 0.5F)) {
         target.func_233627_a_(1.0F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
         target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1));
      }
      });
   }

   /**
    * A running bash counts down by one each server tick of its player.
    */
   @SubscribeEvent
   public static void tickBash(TickEvent.PlayerTickEvent event) {
      if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.func_201670_d()) return;
      int ticks = SyncedPlayerData.instance().get(event.player, BASH);
      if (ticks > 0) SyncedPlayerData.instance().set(event.player, BASH, ticks - 1);
   }
}
