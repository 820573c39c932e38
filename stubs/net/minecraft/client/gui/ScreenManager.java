// Stand-in for Minecraft's registry of the screen that shows each container type; the anvil's is the game's own.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.AbstractRepairScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Only the anvil screen is registered up front, unlike Minecraft, which registers a screen for
 * every game menu.
 */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    static {
        func_216911_a(RepairContainer.ANVIL, (RepairContainer c, PlayerInventory inventory, ITextComponent title) -> new AbstractRepairScreen<>(c, inventory, title, new ResourceLocation("textures/gui/container/anvil.png")));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        // A repeated type silently replaces its factory here, where Minecraft throws.
        FACTORIES.put(type, factory);
    }

    /** openScreen: the registered screen for the container's type is shown; without one, nothing is. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void func_216909_a(ContainerType<?> type, Minecraft mc, int id, ITextComponent title, Container container) {
        IScreenFactory factory = FACTORIES.get(type);
        if (factory != null) mc.func_147108_a(factory.create(container, mc.field_71439_g.field_71071_by, title));
    }
}
