package lotr.common.network;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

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
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Synced per-player integer under the id "bash". It starts at zero and is reset to its default
 * when the player dies.
 */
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
    * With skill 133, the creature in front is bashed: half the attack damage, knocked back and
    * slowed for 2 seconds.
    */
   public static void handle(CPacketTryDoBash packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      if (!SkillsRegistry.hasSkill(player, 133)) return;
      LivingEntity target = LOTRUtil.rayTraceEntity(player, 3.5F);
      if (target == null) target = LOTRUtil.getEntityFrom3dSector(LivingEntity.class, 3.5D, player, 45F);
      if (target != null && target.func_70097_a(DamageSource.func_76365_a(player), CombatEventHandler.getAttackDamage(player) * 0.5F)) {
         target.func_233627_a_(1.0F, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
         target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1));
      }
      });
   }
}
