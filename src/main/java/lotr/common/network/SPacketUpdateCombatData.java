/*
 * Pushes the local player's combat values from server to client: fervor, blocks consumed, mastery
 * points and level, perk ids and the dash timer. handle copies each one into the player's
 * CombatDataModule on the main thread.
 */
package lotr.common.network;

import java.util.function.Supplier;

import lotr.common.LOTRMod;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketUpdateCombatData {
    private final int fervorVal;
    private final int blockConsumed;
    private final int masteryLevel;
    private final int masteryPoints;
    private final int[] skills;
    private final int nextDashIn;

    /**
     * The third and fourth parameters are mastery points (mp) then mastery level (ml), the reverse
     * of the field declaration order; decode passes its reads straight in, so encode must write
     * points before level, as it does.
     */
    public SPacketUpdateCombatData(int fervorVal, int blockConsumed, int mp, int ml, int[] skills, int nextDashIn) {
        this.fervorVal = fervorVal;
        this.blockConsumed = blockConsumed;
        this.masteryPoints = mp;
        this.masteryLevel = ml;
        this.skills = skills;
        this.nextDashIn = nextDashIn;
    }

    public static SPacketUpdateCombatData decode(final PacketBuffer buf){
        // Reads follow encode's order exactly: four ints, the int array, then the dash int, with
        // the array handled by the paired PacketBuffer methods func_186863_b and func_186875_a.
        return new SPacketUpdateCombatData(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.func_186863_b(), buf.readInt());
    }

    public static void encode(final SPacketUpdateCombatData packet, final PacketBuffer buf){
        buf.writeInt(packet.fervorVal);
        buf.writeInt(packet.blockConsumed);
        buf.writeInt(packet.masteryPoints);
        buf.writeInt(packet.masteryLevel);
        buf.func_186875_a(packet.skills);
        buf.writeInt(packet.nextDashIn);
    }

    public static void handle(final SPacketUpdateCombatData packet, final Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
        PlayerEntity player = LOTRMod.PROXY.getClientPlayer();
        CombatDataModule combatData = LOTRLevelData.clientInstance().getData(player).getCombatData();
        combatData.setFervor(packet.fervorVal);
        combatData.setBlockConsumed(packet.blockConsumed);
        combatData.setMasteryPoints(packet.masteryPoints);
        combatData.setMasteryLevel(packet.masteryLevel);
        // The skills array is handed over as the module's perk ids.
        combatData.setPerkIds(packet.skills);
        combatData.setNextDash(packet.nextDashIn);
        });
        ctx.get().setPacketHandled(true);
    }

}
