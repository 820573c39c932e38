/*
 * Whitelist entry for one player, held as an id and a name and stored in NBT under "Id" and
 * "Name". When only a name is known, the nil UUID takes the id's place. Such an entry is neither
 * complete nor valid, and it matches only a player whose UUID equals the nil UUID.
 */
package lotr.common.bannerprotection;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Util;

/**
 * A player on a banner's whitelist, by id and name. A name typed on the client has the nil id
 * until the server finds the player.
 */
public class BannerProfilePlayer extends BannerProfileBase {
	private final UUID id;
	private final String name;

	public BannerProfilePlayer(UUID id, String name) {
		// At least one of id and name must be given; a null id together with a blank name throws.
		if (id == null && StringUtils.isBlank(name)) {
			throw new IllegalArgumentException("Player id and name cannot both be blank");
		}
		// A null id becomes the nil UUID, so id is never null afterwards.
		this.id = id == null ? Util.field_240973_b_ : id;
		this.name = name;
	}

	@Override
	public UUID getId() {
		return id;
	}

	@Nullable
	@Override
	public String getName() {
		return name;
	}

	@Nullable
	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public String getType() {
		return "player";
	}

	@Override
	public boolean isPlayerContained(PlayerEntity player) {
		// Matches by UUID only; the name plays no part.
		return id.equals(player.func_110124_au());
	}

	@Override
	public boolean isComplete() {
		return !id.equals(Util.field_240973_b_) && StringUtils.isNotBlank(name);
	}

	@Override
	public boolean isValid() {
		return isComplete();
	}

	@Override
	public boolean equals(Object o) {
		// Equal only when both the id and the name match; the name may be null on either side.
		return o instanceof BannerProfilePlayer && ((BannerProfilePlayer) o).id.equals(id) && Objects.equals(((BannerProfilePlayer) o).name, name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}

	/** Null when the tag has neither an id nor a name. */
	public static BannerProfilePlayer readGameProfile(CompoundNBT nbt) {
		// The id is optional in the tag; a missing Name reads back as an empty string, which
		// counts as blank.
		UUID id = nbt.func_186855_b("Id") ? nbt.func_186857_a("Id") : null;
		String name = nbt.func_74779_i("Name");
		if (id == null && StringUtils.isBlank(name)) {
			return null;
		}
		return new BannerProfilePlayer(id, name);
	}

	@Override
	public CompoundNBT writeProfileData(CompoundNBT pTag) {
		// The id is always written, including the nil id, so a name-only entry reads back with the
		// nil id rather than null.
		pTag.func_186854_a("Id", id);
		if (name != null) {
			pTag.func_74778_a("Name", name);
		}
		return pTag;
	}
}
