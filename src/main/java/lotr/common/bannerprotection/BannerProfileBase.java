/*
 * Defines what every banner profile must supply: an id, optional names, a type tag, completeness
 * and validity checks, and whether a given player belongs to it. Subclasses write their own
 * fields, and writeGameProfile adds the shared type entry first.
 */
package lotr.common.bannerprotection;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public abstract class BannerProfileBase {
	public abstract UUID getId();
	@Nullable
	public abstract String getName();
	@Nullable
	public abstract String getDisplayName();
	public abstract String getType();

	public abstract boolean isComplete();
	public abstract boolean isValid();
	public abstract boolean isPlayerContained(PlayerEntity player);

	public abstract CompoundNBT writeProfileData(CompoundNBT pTag);
	/**
	 * Puts the getType() string under "type", then lets the subclass add its fields into the same
	 * tag, which is returned.
	 */
	public CompoundNBT writeGameProfile(CompoundNBT pTag) {
		pTag.func_74778_a("type",getType());
		return writeProfileData(pTag);
	}
}
