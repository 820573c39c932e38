// Stand-in for Minecraft's screen of an open container: its container, size and slots; drawing does nothing.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

/**
 * Drawing here only calls the background and foreground hooks around the widgets, with no slots,
 * items or tooltips as Minecraft draws, and the inventory key does not close the screen as it does
 * in Minecraft.
 */
public abstract class ContainerScreen<T extends Container> extends Screen {
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    protected int field_238742_p_ = 8;
    protected int field_238743_q_ = 6;
    protected int field_238744_r_ = 8;
    protected int field_238745_s_ = 73;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = inventory;
    }

    @Override
    protected void func_231160_c_() {
        field_147003_i = (field_230708_k_ - field_146999_f) / 2;
        field_147009_r = (field_230709_l_ - field_147000_g) / 2;
    }

    public int getGuiLeft() {
        return (field_230708_k_ - field_146999_f) / 2;
    }

    public int getGuiTop() {
        return (field_230709_l_ - field_147000_g) / 2;
    }

    public T func_212873_a_() {
        return field_147002_h;
    }

    protected abstract void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY);

    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
    }

    protected void func_230459_a_(MatrixStack ms, int mouseX, int mouseY) {
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(ms, partialTicks, mouseX, mouseY);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        func_230451_b_(ms, mouseX, mouseY);
    }

    /** mouseClicked: a widget takes the click first, otherwise the slot under the mouse is clicked. */
    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (super.func_231044_a_(mouseX, mouseY, button)) return true;
        int left = getGuiLeft(), top = getGuiTop();
        for (Slot s : field_147002_h.field_75151_b) {
            if (mouseX >= left + s.field_75223_e && mouseX < left + s.field_75223_e + 16 && mouseY >= top + s.field_75221_f && mouseY < top + s.field_75221_f + 16) {
                // Every slot click becomes a plain pickup with the pressed button; Minecraft turns
                // shift-clicks, drags, middle clicks, double clicks and clicks outside the window
                // into other click types, which this stub never sends.
                func_184098_a(s, s.field_75222_d, button, ClickType.PICKUP);
                return true;
            }
        }
        return false;
    }

    /** onClose: the client's menu closes and, as the close-window packet does, the server's menu of the same window id. */
    @Override
    public void func_231175_as__() {
        net.minecraft.server.MinecraftServer server = net.minecraftforge.fml.server.ServerLifecycleHooks.getCurrentServer();
        net.minecraft.entity.player.ServerPlayerEntity sender = server == null ? null : server.func_184103_al().func_177451_a(field_213127_e.field_70458_d.func_110124_au());
        if (sender != null && sender.field_71070_bA != null && sender.field_71070_bA.field_75152_c == field_147002_h.field_75152_c) {
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.SERVER, () -> {
                sender.func_71128_l();
                return null;
            });
        }
        if (field_213127_e.field_70458_d.field_71070_bA == field_147002_h) field_213127_e.field_70458_d.func_71053_j();
        super.func_231175_as__();
    }

    /** handleMouseClick: the click runs on this client's container, then on the server's, as the click packet does. */
    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type) {
        int index = slot == null ? slotId : slot.field_75222_d;
        field_147002_h.func_184996_a(index, mouseButton, type, field_213127_e.field_70458_d);
        net.minecraft.server.MinecraftServer server = net.minecraftforge.fml.server.ServerLifecycleHooks.getCurrentServer();
        net.minecraft.entity.player.ServerPlayerEntity sender = server == null ? null : server.func_184103_al().func_177451_a(field_213127_e.field_70458_d.func_110124_au());
        if (sender != null && sender.field_71070_bA != null && sender.field_71070_bA.field_75152_c == field_147002_h.field_75152_c) {
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.SERVER, () -> sender.field_71070_bA.func_184996_a(index, mouseButton, type, sender));
        }
    }
}
