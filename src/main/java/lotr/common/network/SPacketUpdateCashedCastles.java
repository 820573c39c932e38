/*
 * Replaces the client's castle cache LOTRClientProxy.CACHED_CASTLES with the castle list sent by
 * the server. Each castle is written as an NBT compound, and the count sent is the number of
 * compounds actually built. Optional ids and names are never put into the compound as null: encode
 * writes the all-ones UUID for a missing id and empty text for a missing name, and decode turns
 * those back into null.
 */
package lotr.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lotr.client.LOTRClientProxy;
import lotr.common.data.CastleDataView;
import lotr.common.fac.FactionPointer;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class SPacketUpdateCashedCastles {

    private List<CastleDataView> castles;


    public SPacketUpdateCashedCastles(List<CastleDataView> castles) {
        this.castles = castles;
    }


    /**
     * Entries are read under the same keys encode writes; the faction comes back through
     * FactionPointer.of on a ResourceLocation built from the stored text.
     */
    public static SPacketUpdateCashedCastles decode(final PacketBuffer buf){
        List<CastleDataView> castles = new ArrayList<>();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            CompoundNBT nbt = buf.func_150793_b();
            UUID id = nbt.func_186857_a("id");
            UUID owningFellowshipId = nbt.func_186857_a("owningFellowshipId");
            UUID conquerorFellowshipId = nbt.func_186857_a("conquerorFellowshipId");
            UUID nextSiegedByFsId = nbt.func_186857_a("nextSiegedByFsId");

            // Each of the four UUIDs is compared with the all-ones UUID; for example, a castle
            // with no owning fellowship is sent with that UUID and an empty owner name and arrives
            // with both fields null.
            CastleDataView castle = new CastleDataView(
                (id.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")))? null: id,
                nbt.func_74779_i("name"),
                nbt.func_74762_e("xPos"),
                nbt.func_74762_e("zPos"),
                (owningFellowshipId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")))? null: owningFellowshipId,
                (nbt.func_74779_i("owningFellowshipName").equals(""))? null: nbt.func_74779_i("owningFellowshipName"),
                FactionPointer.of(new ResourceLocation(nbt.func_74779_i("faction"))),
                (conquerorFellowshipId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")))? null: conquerorFellowshipId,
                (nbt.func_74779_i("conquerorFellowshipName").equals(""))? null: nbt.func_74779_i("conquerorFellowshipName"),
                (nextSiegedByFsId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")))? null: nextSiegedByFsId);

            castles.add(castle);
        }
        return new SPacketUpdateCashedCastles(castles);
    }

    public static void encode(final SPacketUpdateCashedCastles packet, final PacketBuffer buf) {
        // Castles that are null or lack an id or name are dropped before anything is written, and
        // the size is taken from the filtered list, so the count and the compounds stay in step.
        List<CompoundNBT> castlesNBT = packet.castles.stream().filter(cdv -> cdv != null&&cdv.getId() != null&&cdv.getName() != null).map(cdv -> {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_186854_a("id", cdv.getId());
            nbt.func_74778_a("name", cdv.getName());
            nbt.func_74768_a("xPos", cdv.getxPos());
            nbt.func_74768_a("zPos", cdv.getzPos());

            // A null owning fellowship id falls back to the all-ones UUID through Optional, which
            // decode maps back to null.
            nbt.func_186854_a("owningFellowshipId", (UUID) Optional.ofNullable(cdv.getOwningFellowshipId()).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));
            nbt.func_74778_a("owningFellowshipName", Optional.ofNullable(cdv.getOwningFellowshipName()).orElse(""));

            // The faction is stored as its name in text form; getFaction() is called without a
            // null check, so every castle passing the filter needs a faction.
            nbt.func_74778_a("faction", cdv.getFaction().getName().toString());

            nbt.func_186854_a("conquerorFellowshipId", Optional.ofNullable(cdv.getConquerorFellowshipId()).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));
            nbt.func_74778_a("conquerorFellowshipName", Optional.ofNullable(cdv.getConquerorFellowshipName()).orElse(""));

            nbt.func_186854_a("nextSiegedByFsId", Optional.ofNullable(cdv.getNextSiegedByFsId()).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));

            return nbt;
        }).collect(Collectors.toList());

        buf.writeInt(castlesNBT.size());
        castlesNBT.forEach(buf::func_150786_a);
    }

    /**
     * On the main thread the cache field is reassigned to the decoded list, replacing the previous
     * castles instead of merging with them.
     */
    public static void handle(final SPacketUpdateCashedCastles packet, final Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        LOTRClientProxy.CACHED_CASTLES = packet.castles;
        });
        ctx.get().setPacketHandled(true);
    }
}
