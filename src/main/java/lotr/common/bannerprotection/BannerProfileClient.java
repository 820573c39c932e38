/*
 * A profile made only of a name, used where no real owner identity exists. Its id is always the
 * same Util constant, it never contains any player, and it counts as complete and valid exactly
 * when the name is not blank.
 */
package lotr.common.bannerprotection;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Util;

import org.apache.commons.lang3.StringUtils;

public class BannerProfileClient extends BannerProfileBase {
    private String name;

    /**
     * Null or empty input is stored as "", so a freshly built profile starts incomplete rather
     * than holding null.
     */
    public BannerProfileClient(String name) {
        if(name == null || name.isEmpty())
            this.name = "";
        else
            this.name = name;
    }

    @Override
    public UUID getId() {
        return Util.field_240973_b_;
    }

    @Nullable
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * No normalization here, so the name can become null; isComplete still handles that, since
     * isNotBlank treats null as blank.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public String getType() {
        return "client";
    }

    @Override
    public boolean isPlayerContained(PlayerEntity player) {
        return false;
    }

    @Override
    public boolean isComplete() {
        return StringUtils.isNotBlank(this.getName());
    }

    @Override
    public boolean isValid() {
        return this.isComplete();
    }

    @Override
    public CompoundNBT writeProfileData(CompoundNBT pTag) {
        // Name is written only when Minecraft's string helper does not report it empty; a blank
        // profile stores just its id.
        if (!net.minecraft.util.StringUtils.func_151246_b(this.getName()))
        {
            pTag.func_74778_a("Name", this.getName());
        }
        // Here getId returns a fixed constant, so every client profile writes the same Id.
        if (this.getId() != null)
        {
            pTag.func_186854_a("Id", this.getId());
        }
        return pTag;
    }
}
