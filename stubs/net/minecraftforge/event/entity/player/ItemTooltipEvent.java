// Stand-in for Forge's event fired when an item's tooltip lines are gathered.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;
    /**
     * Kept without a getter, while Forge's event returns it from getFlags.
     */
    private final ITooltipFlag flags;

    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> toolTip, ITooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<ITextComponent> getToolTip() {
        return toolTip;
    }
}
