// Stand-in for Forge's container type factory that passes extra data.
package net.minecraftforge.common.extensions;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;

public interface IForgeContainerType {
    static <T extends Container> ContainerType<T> create(ContainerType.Factory<T> factory) {
        return new ContainerType<>(factory);
    }
}
