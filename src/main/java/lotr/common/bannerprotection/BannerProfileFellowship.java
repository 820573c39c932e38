/*
 * Ties a banner to a fellowship by its UUID, asking the running server's fellowship data for the
 * fellowship on every check instead of holding onto it. The display name is captured when the
 * profile is built, while membership and validity are looked up fresh each time, so a disbanded or
 * deleted fellowship stops counting at once. Only the id is written to NBT; readGameProfile
 * rebuilds the profile from that id and gives null when the fellowship no longer exists or reading
 * fails, logging a warning in the first case.
 */
package lotr.common.bannerprotection;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import lotr.common.LOTRLog;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipServerData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.commons.lang3.StringUtils;

public class BannerProfileFellowship extends BannerProfileBase {
    private final UUID id;
    private final String name;

    /**
     * A null id is rejected; an id with no current fellowship still builds, but with an empty
     * name, which leaves isComplete false.
     */
    public BannerProfileFellowship(UUID id) {
        if(id == null)
            throw new IllegalArgumentException("Fellowship ID cannot both be blank");
        this.id = id;
        Fellowship fs = getFellowshipFromID(id);
        if(fs != null) {
            this.name = fs.getFellowshipName();
        }
        else {
            this.name = "";
        }
    }

    /**
     * No checks or lookup here: both values are taken as given, so name and id may be null.
     */
    public BannerProfileFellowship(String name, UUID id) {
            this.name = name;
            this.id = id;
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    @Nullable
    @Override
    public String getName() {
        return this.name;
    }

    @Nullable
    @Override
    public String getDisplayName() {
        // For a fellowship named "Riders" this gives "f/Riders".
        return "f/" + this.name;
    }

    @Override
    public String getType() {
        return "fellowship";
    }

    @Override
    public boolean isPlayerContained(PlayerEntity player){
        // Membership is checked against the player's id on the live fellowship; if it can no
        // longer be found, nobody is contained.
        Fellowship fs = getFellowshipFromID(this.id);
        return fs != null && fs.isInFellowship(player.func_110124_au());
    }

    @Override
    public boolean isComplete() {
        return this.id != null && StringUtils.isNotBlank(this.getName());
    }

    @Override
    public boolean isValid() {
        // Valid requires the fellowship to still exist and not be disbanded, which is stricter
        // than isComplete's id-and-name test.
        return this.id != null && getFellowshipFromID(this.id) != null && !getFellowshipFromID(this.id).isDisbanded();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BannerProfileFellowship that = (BannerProfileFellowship) o;
        // Two profiles are equal only when both id and captured name match.
        return Objects.equals(this.id,that.id) && Objects.equals(this.name,that.name);
    }

    public static BannerProfileFellowship readGameProfile(CompoundNBT compound) {
        try {
            // Any exception while reading the id or looking it up is caught below and yields null,
            // the same result as an unknown fellowship.
            UUID uuid = compound.func_186857_a("Id");
            Fellowship fs = getFellowshipFromID(uuid);
            // Uses the id-only constructor so the name comes from the fellowship as it is now, not
            // from saved data.
            if (fs != null)
                return new BannerProfileFellowship(uuid);
            LOTRLog.warn("Removed fellowship " + uuid + " from banner since it cannot be found!");
            return null;
        }
        catch (Throwable t) {
            return null;
        }
    }

    private static Fellowship getFellowshipFromID(UUID id) {
        // Needs a running server: the fellowship is resolved through the current server's world on
        // every call.
        return FellowshipServerData.getFellowship(ServerLifecycleHooks.getCurrentServer().func_241755_D_(), id);
    }

    @Override
    public CompoundNBT writeProfileData(CompoundNBT pTag) {
        // Only the id is stored; the name is recovered by lookup when the profile is read back.
        pTag.func_186854_a("Id",this.getId());
        return pTag;
    }
}
