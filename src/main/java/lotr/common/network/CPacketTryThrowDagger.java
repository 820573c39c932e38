package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.entity.projectile.BattleaxeEntity;
import lotr.common.entity.projectile.DaggerEntity;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Request with no payload. Nothing is read or written.
 */
public class CPacketTryThrowDagger {
   public static CPacketTryThrowDagger decode(PacketBuffer buf) {
      return new CPacketTryThrowDagger();
   }

   public static void encode(CPacketTryThrowDagger packet, PacketBuffer buf) {
   }

   /**
    * With skill 10 and a dagger in hand, the dagger leaves the hand and flies where the player
    * looks; only its thrower can pick it up again. A spear is thrown the same way with skill 50
    * (throw), and a battle-axe, as a battle-axe that disables shields, with skill 60.
    */
   public static void handle(CPacketTryThrowDagger packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      boolean axe = SkillsRegistry.hasSkill(player, 60) && WeaponPerk.Type.BATTLEAXE.isApplicable(player);
      if (!axe && !(SkillsRegistry.hasSkill(player, 50) && WeaponPerk.Type.SPEAR.isApplicable(player)) && (!SkillsRegistry.hasSkill(player, 10) || !WeaponPerk.Type.DAGGER.isApplicable(player))) return;
      AbstractArrowEntity dagger = axe ? new BattleaxeEntity(player.field_70170_p, player, player.func_184614_ca()) : new DaggerEntity(player.field_70170_p, player, player.func_184614_ca());
      dagger.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 2.0F, 1.0F);
      dagger.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
      player.field_70170_p.func_217376_c(dagger);
      player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
      });
   }
}
