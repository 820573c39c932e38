/*
 * Spends a player's mastery points to learn a skill chosen by its registry id. handle looks the id
 * up in SkillsRegistry.SKILLS and requires canLearn before calling addNewPerk. Only when
 * addNewPerk returns true are the skill scoreboards refreshed and the cost charged.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.skill.Feat;
import lotr.common.skill.ISkill;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class CPacketLearnSkill {

	private final int skillId;
	
	public CPacketLearnSkill(int skillId) {
		this.skillId = skillId;
	}
	
	public static CPacketLearnSkill decode(PacketBuffer buf) {
		int skillId = buf.readInt();
		return new CPacketLearnSkill(skillId);
	}
	
	public static void encode(CPacketLearnSkill packet, PacketBuffer buf) {
		buf.writeInt(packet.skillId);
	}

	public static void handle(CPacketLearnSkill packet, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
		ServerPlayerEntity player = context.get().getSender();
		CombatDataModule combatData = LOTRLevelData.serverInstance().getData(player).getCombatData();
		ISkill skill = SkillsRegistry.SKILLS.get(packet.skillId);
		if(skill != null && skill.canLearn(player)) {
			// The charge is passed to addMasteryPoints as a negative amount. A skill costing 20
			// adds -20, while a Feat costing 20 adds -20 + 5 = -15.
			if(combatData.addNewPerk(skill)) {
				ISkill.updateAllSkillScoreboards(player, (ServerWorld) player.field_70170_p);
				// Feats refund 5 points of their cost
				combatData.addMasteryPoints(-skill.getExpCost(player) + (skill instanceof Feat ? 5 : 0));
			}
		}
		});
		context.get().setPacketHandled(true);
	}
}
