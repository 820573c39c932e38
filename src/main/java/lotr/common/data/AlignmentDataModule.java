/*
 * Keeps a map from faction names to alignment values and an optional pledged faction name, and
 * moves both through NBT saves and the login packet. A faction missing from the map reads as 0.
 * The pledge is stored as a name and turned back into a Faction on each call.
 */
package lotr.common.data;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import lotr.common.fac.Faction;
import lotr.common.fac.FactionPointer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

/**
 * The player's alignment with each faction and the faction pledged to.
 */
public class AlignmentDataModule extends PlayerDataModule {
	/**
	 * Keyed by faction name; entries appear only through load or receiveLoginData.
	 */
	private final Map<ResourceLocation, Float> alignments = new HashMap<>();
	private ResourceLocation pledgeFaction;

	protected AlignmentDataModule(LOTRPlayerData pd) {
		super(pd);
	}

	public float getAlignment(Faction faction) {
		return alignments.getOrDefault(faction.getName(), 0F);
	}

	/**
	 * Uses the same name key as the Faction overload, so both give the same value for one faction.
	 */
	public float getAlignment(FactionPointer faction) {
		return alignments.getOrDefault(faction.getName(), 0F);
	}

	public boolean hasAlignment(Faction faction, Predicate<Float> test) {
		// An unknown faction is tested as 0; for example, a -> a > 0 gives false.
		return test.test(getAlignment(faction));
	}

	/** The faction whose castles the player may besiege for: the one pledged to. */
	public Faction getPledgeFactionForSieges() {
		return getPledgeFaction();
	}

	public Faction getPledgeFaction() {
		// Resolved through Faction.of on every call; null means no pledge.
		return pledgeFaction == null ? null : Faction.of(pledgeFaction);
	}

	@Override
	public void save(CompoundNBT nbt) {
		CompoundNBT tag = new CompoundNBT();
		alignments.forEach((fac, value) -> tag.func_74776_a(fac.toString(), value));
		nbt.func_218657_a("Alignments", tag);
		// With no pledge, no key is written, and load reads a missing key back as null.
		if (pledgeFaction != null) {
			nbt.func_74778_a("PledgeFaction", pledgeFaction.toString());
		}
	}

	@Override
	public void load(CompoundNBT nbt) {
		// Cleared first so factions from earlier data don't survive a reload.
		alignments.clear();
		CompoundNBT tag = nbt.func_74775_l("Alignments");
		for (String key : tag.func_150296_c()) {
			alignments.put(new ResourceLocation(key), tag.func_74760_g(key));
		}
		pledgeFaction = nbt.func_74764_b("PledgeFaction") ? new ResourceLocation(nbt.func_74779_i("PledgeFaction")) : null;
	}

	@Override
	protected void sendLoginData(PacketBuffer buf) {
		// The count is followed by name and value pairs; receiveLoginData must read in exactly
		// this order.
		buf.writeInt(alignments.size());
		alignments.forEach((fac, value) -> {
			buf.func_180714_a(fac.toString());
			buf.writeFloat(value);
		});
		// An empty string stands for no pledge, and it turns back into null when received.
		buf.func_180714_a(pledgeFaction == null ? "" : pledgeFaction.toString());
	}

	@Override
	protected void receiveLoginData(PacketBuffer buf) {
		alignments.clear();
		int count = buf.readInt();
		for (int i = 0; i < count; i++) {
			alignments.put(new ResourceLocation(buf.func_218666_n()), buf.readFloat());
		}
		String pledge = buf.func_218666_n();
		pledgeFaction = pledge.isEmpty() ? null : new ResourceLocation(pledge);
	}

	@Override
	protected void onUpdate(ServerPlayerEntity player, ServerWorld world, int tick) {
	}
}
