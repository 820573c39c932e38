// Stand-in for Minecraft's client world (isRemote true), with the render info of its type; a new one posts Forge's world load event.
package net.minecraft.client.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class ClientWorld extends World {
    private final DimensionRenderInfo field_239131_x_;

    public ClientWorld(RegistryKey<World> dimension) {
        this(dimension, new DimensionType(256));
    }

    public ClientWorld(RegistryKey<World> dimension, DimensionType type) {
        super(true, dimension);
        this.field_234921_x_ = type;
        this.field_239131_x_ = DimensionRenderInfo.func_243495_a(type);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
    }

    /** effects: how the client draws this world. */
    public DimensionRenderInfo func_239132_a_() {
        return field_239131_x_;
    }
}
