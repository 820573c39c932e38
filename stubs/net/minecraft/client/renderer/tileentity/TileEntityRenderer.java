// Stand-in for Minecraft's tile entity renderer; drawing does nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    protected final TileEntityRendererDispatcher field_228858_b_;

    public TileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        this.field_228858_b_ = dispatcher;
    }
}
