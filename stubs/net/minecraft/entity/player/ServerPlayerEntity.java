// Stand-in for Minecraft's server-side player: its server, advancements, permission, received messages, and its open menu, which the client's copy follows.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements net.minecraft.inventory.container.IContainerListener {
    public final MinecraftServer field_71133_b;
    public final net.minecraft.server.management.PlayerInteractionManager field_71134_c = new net.minecraft.server.management.PlayerInteractionManager(this);
    public final net.minecraft.network.play.ServerPlayNetHandler field_71135_a = new net.minecraft.network.play.ServerPlayNetHandler(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    /** Every chat message the server sent this player, in order. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    public MinecraftServer func_184102_h() {
        return field_71133_b;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        receivedMessages.add(message);
        field_71133_b.onPlayerMessage(this, message);
    }

    /** getCommandSource: runs at the player's op level, feedback goes to the player. */
    public net.minecraft.command.CommandSource func_195051_bN() {
        return new net.minecraft.command.CommandSource(field_71133_b, this, func_71121_q(), field_71133_b.func_211833_a(func_146103_bH()), func_195047_I_(), s -> {});
    }

    public boolean func_211513_k(int level) {
        return field_71133_b.func_211833_a(func_146103_bH()) >= level;
    }

    /** sendContainerToPlayer: the client shows the container's slots again. */
    public void func_71120_a(net.minecraft.inventory.container.Container container) {
    }

    /** The client's copy of this player, when it is the one this JVM's client plays. */
    private net.minecraft.client.entity.player.ClientPlayerEntity clientCopy() {
        net.minecraft.client.entity.player.ClientPlayerEntity client = net.minecraft.client.Minecraft.func_71410_x().field_71439_g;
        return client != null && client.func_110124_au().equals(func_110124_au()) ? client : null;
    }

    /** openContainer: the menu opens here and on the client, with no data for the client's copy. */
    @Override
    public java.util.OptionalInt func_213829_a(net.minecraft.inventory.container.INamedContainerProvider provider) {
        return openMenu(provider, new net.minecraft.network.PacketBuffer(io.netty.buffer.Unpooled.buffer()));
    }

    /**
     * The menu opens here (an open one closes first); then, as the open-window packet does, the
     * client makes its copy of the same type and window id from the data and shows the screen
     * bound to it, and this player hears the menu's slot changes.
     */
    public java.util.OptionalInt openMenu(net.minecraft.inventory.container.INamedContainerProvider provider, net.minecraft.network.PacketBuffer data) {
        if (field_71070_bA != null) func_71053_j();
        java.util.OptionalInt id = super.func_213829_a(provider);
        net.minecraft.inventory.container.Container menu = field_71070_bA;
        // The window id comes back even when the provider made no menu; Minecraft's server player
        // returns empty then.
        if (menu == null) return id;
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (client != null) {
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.CLIENT, () -> {
                client.field_71070_bA = menu.func_216957_a().create(menu.field_75152_c, client.field_71071_by, data);
                net.minecraft.client.gui.ScreenManager.func_216909_a(menu.func_216957_a(), net.minecraft.client.Minecraft.func_71410_x(), menu.field_75152_c, provider.func_145748_c_(), client.field_71070_bA);
                return null;
            });
        }
        menu.func_75132_a(this);
        menu.func_75142_b();
        return id;
    }

    /** closeScreen: the menu closes and, as the close-window packet does, so does the client's screen. */
    @Override
    public void func_71053_j() {
        net.minecraft.inventory.container.Container menu = field_71070_bA;
        super.func_71053_j();
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (menu != null && client != null && client.field_71070_bA != null && client.field_71070_bA.field_75152_c == menu.field_75152_c) {
            client.field_71070_bA = null;
            net.minecraft.client.Minecraft.func_71410_x().func_147108_a(null);
        }
    }

    /** closeContainer: the client closed its screen, so the menu closes here. */
    public void func_71128_l() {
        super.func_71053_j();
    }

    /** Each tick the open menu sends its slot changes, and a menu no longer valid for the player closes. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
        if (field_71070_bA != null && !field_71070_bA.func_75145_c(this)) func_71053_j();
    }

    /** sendAllContents */
    @Override
    public void func_71110_a(net.minecraft.inventory.container.Container container, net.minecraft.util.NonNullList<net.minecraft.item.ItemStack> items) {
        for (int i = 0; i < items.size(); i++) func_71111_a(container, i, items.get(i));
    }

    /** sendSlotContents: the client's copy of the menu, if it has the same window id, gets the stack. */
    @Override
    public void func_71111_a(net.minecraft.inventory.container.Container container, int slot, net.minecraft.item.ItemStack stack) {
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (client != null && client.field_71070_bA != null && client.field_71070_bA.field_75152_c == container.field_75152_c) {
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.CLIENT, () -> {
                client.field_71070_bA.func_75141_a(slot, stack.func_77946_l());
                return null;
            });
        }
    }

    /** sendWindowProperty: the client's copy of the menu, if it has the same window id, gets the tracked int. */
    @Override
    public void func_71112_a(net.minecraft.inventory.container.Container container, int property, int value) {
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (client != null && client.field_71070_bA != null && client.field_71070_bA.field_75152_c == container.field_75152_c) {
            net.minecraftforge.fml.common.thread.EffectiveSide.runOn(net.minecraftforge.fml.LogicalSide.CLIENT, () -> {
                client.field_71070_bA.func_75137_b(property, value);
                return null;
            });
        }
    }

    /** An effect that began, changed or ended here does so on the client's copy too, as the effect packets do. */
    @Override
    protected void onEffectAdded(net.minecraft.potion.EffectInstance instance) {
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (client != null) client.setEffectFromServer(instance.func_188419_a(), instance);
    }

    @Override
    protected void onEffectRemoved(net.minecraft.potion.EffectInstance instance) {
        net.minecraft.client.entity.player.ClientPlayerEntity client = clientCopy();
        if (client != null) client.setEffectFromServer(instance.func_188419_a(), null);
    }
}
