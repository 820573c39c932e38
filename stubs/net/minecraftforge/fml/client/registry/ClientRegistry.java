// Stand-in for Forge's client registry: the key bindings shown in the controls options, and tile entity renderers.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        // Listed once each; Forge appends every key to the game settings' array unchecked.
        if (!KEY_BINDINGS.contains(key)) KEY_BINDINGS.add(key);
    }

    public static <T extends net.minecraft.tileentity.TileEntity> void bindTileEntityRenderer(net.minecraft.tileentity.TileEntityType<T> type, java.util.function.Function<? super net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher, ? extends net.minecraft.client.renderer.tileentity.TileEntityRenderer<? super T>> factory) {
        net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher dispatcher = net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher.field_147556_a;
        dispatcher.setSpecialRendererInternal(type, factory.apply(dispatcher));
    }
}
