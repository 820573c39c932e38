/*
 * Defines data serializers that send FactionPointer values, plain or optional, across the network
 * as faction name strings, plus a register method that adds both to DataSerializers. Writing and
 * reading must mirror each other: the plain form sends the name alone, while the optional form
 * sends a presence boolean and then the name.
 */
package lotr.common.entity;

import java.util.Optional;

import lotr.common.fac.FactionPointer;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.IDataSerializer;

public class LOTREntityDataSerializers {
	public static final IDataSerializer<FactionPointer> FACTION_POINTER = new IDataSerializer<FactionPointer>() {
		public FactionPointer func_192717_a(FactionPointer value) {
			return value;
		}

		public FactionPointer func_187159_a(PacketBuffer buf) {
			return FactionPointer.of(buf.func_192575_l());
		}

		public void func_187160_a(PacketBuffer buf, FactionPointer entry) {
			buf.func_192572_a(entry.getName());
		}
	};

	public static final IDataSerializer<Optional<FactionPointer>> OPTIONAL_FACTION_POINTER = new IDataSerializer<Optional<FactionPointer>>() {
		public Optional<FactionPointer> func_192717_a(Optional<FactionPointer> value) {
			return value;
		}

		public Optional<FactionPointer> func_187159_a(PacketBuffer buf) {
			// The presence flag is read first, and a false flag yields Optional.empty() without
			// reading any name.
			return !buf.readBoolean() ? Optional.empty() : Optional.of(FactionPointer.of(buf.func_192575_l()));
		}

		public void func_187160_a(PacketBuffer buf, Optional<FactionPointer> entry) {
			buf.writeBoolean(entry.isPresent());

			if (entry.isPresent()) {
				buf.func_192572_a(entry.get().getName());
			}
		}
	};

	/**
	 * This must run before any entity data parameter is created with these serializers.
	 */
	public static void register() {
		DataSerializers.func_187189_a(FACTION_POINTER);
		DataSerializers.func_187189_a(OPTIONAL_FACTION_POINTER);
	}
}
