// Stand-in for Minecraft's client world (isRemote true); a new one posts Forge's world load event.
package net.minecraft.client.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class ClientWorld extends World {
    public ClientWorld(RegistryKey<World> dimension) {
        this(dimension, new DimensionType(256));
    }

    public ClientWorld(RegistryKey<World> dimension, DimensionType type) {
        super(true, dimension);
        this.field_234921_x_ = type;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
    }
}
