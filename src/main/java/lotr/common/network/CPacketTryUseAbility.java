/*
 * Carries an ability id and an alt-cast flag from client to server. The handler filters the
 * request through several checks, prices it with a posted UseAbilityEvent and, on a successful
 * cast, charges fervor from the player's combat data and runs AFTER_ABILITY_USE perks.
 */
package lotr.common.network;

import java.util.function.Supplier;


import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.event.CombatEventHandler;
import lotr.common.event.UseAbilityEvent;
import lotr.common.skill.IAbility;
import lotr.common.skill.IHasAltCast;
import lotr.common.skill.ISkill;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SkillsRegistry;
import lotr.common.skill.WeaponAbility;
import lotr.common.skill.WeaponPerk;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketTryUseAbility {
   private final int abilityId;
   private final boolean isAlt;

   /**
    * The single-argument form sends a normal, non-alt cast.
    */
   public CPacketTryUseAbility(int abilityId) {
      this(abilityId, false);
   }

   public CPacketTryUseAbility(int abilityId, boolean isAlt) {
      this.abilityId = abilityId;
      this.isAlt = isAlt;
   }

   public int getAbilityId() {
      return this.abilityId;
   }

   public boolean isAlt() {
      return this.isAlt;
   }

   /**
    * Reads the int then the boolean, the order encode writes them.
    */
   public static CPacketTryUseAbility decode(PacketBuffer buf) {
      return new CPacketTryUseAbility(buf.readInt(), buf.readBoolean());
   }

   public static void encode(CPacketTryUseAbility packet, PacketBuffer buf) {
      buf.writeInt(packet.getAbilityId());
      buf.writeBoolean(packet.isAlt());
   }

   /**
    * The ability runs only when learned (a weapon ability also needs its weapon in hand) and the
    * fervor covers the cost, which UseAbilityEvent listeners may change; the cost is taken only
    * when the ability reports that it was used.
    */
   public static void handle(CPacketTryUseAbility packet, Supplier context) {
      NetworkEvent.Context ctx = (NetworkEvent.Context) context.get();
      ServerPlayerEntity player = ctx.getSender();
      ctx.setPacketHandled(true);
      ctx.enqueueWork(() -> {
      ISkill skill = SkillsRegistry.SKILLS.get(packet.abilityId);
      // An alt request for a skill without IHasAltCast is dropped here, which keeps the
      // IHasAltCast casts below valid.
      if (!(skill instanceof IAbility) || !SkillsRegistry.hasSkill(player, packet.abilityId) || packet.isAlt && !(skill instanceof IHasAltCast)) {
         return;
      }
      // The required perk must itself be a WeaponPerk whose type fits the held gear; otherwise the
      // weapon ability is refused even though it is learned.
      if (skill instanceof WeaponAbility && !(SkillsRegistry.SKILLS.get(skill.getRequiredPerkId()) instanceof WeaponPerk && ((WeaponPerk) SkillsRegistry.SKILLS.get(skill.getRequiredPerkId())).getType().isApplicable(player))) {
         return;
      }
      IAbility ability = (IAbility) skill;
      CombatDataModule combatData = LOTRLevelData.serverInstance().getData(player).getCombatData();
      // Example: a base cost of 20 with an alt modifier of 5 posts an event priced at 25, which
      // listeners may then change.
      UseAbilityEvent event = new UseAbilityEvent(player, ability, ability.getFervorRequired(player) + (packet.isAlt ? ((IHasAltCast) ability).getAltFervorMod(player) : 0));
      MinecraftForge.EVENT_BUS.post(event);
      // The comparison uses the cost as it stands after the listeners ran.
      if (combatData.getFervor() < event.getFervorCost()) {
         return;
      }
      if (packet.isAlt ? ((IHasAltCast) ability).useAlt(player) : ability.use(player)) {
         // Adding the negative cost subtracts it; a use that returns false costs nothing.
         combatData.addFervor(-event.getFervorCost());
         CombatEventHandler.applyPerks(event, player, PassiveEffectType.AFTER_ABILITY_USE);
      }
      });
   }
}
