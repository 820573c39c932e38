// Stand-in for Minecraft's container type: makes the client's copy of a container.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    public interface Factory<T extends Container> {
        T create(int id, PlayerInventory inventory, PacketBuffer data);
    }

    private final Factory<T> factory;

    public ContainerType(Factory<T> factory) {
        this.factory = factory;
    }

    public T create(int id, PlayerInventory inventory, PacketBuffer data) {
        return factory.create(id, inventory, data);
    }
}
