/*
 * Static client-side helpers open, refresh or close screens for banners and traders, all acting on
 * the single Minecraft client instance. The refresh and close helpers change nothing unless the
 * screen now shown is of the expected type and belongs to the same banner position or trader
 * entity, so a message about a screen the player has already left is ignored.
 */
package lotr.client.util;

import lotr.client.gui.BannerConfigurationScreen;
import lotr.client.gui.ExtendedTradeScreen;
import lotr.client.gui.ExtendedTraderMainScreen;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.network.SPacketBannerOpenChangedScreen;
import lotr.common.network.SPacketBannerOpenScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;

public class ClientScreenHandler {
    public static void openBannerGUI(SPacketBannerOpenScreen packet) {
        Minecraft.func_71410_x().func_147108_a(new BannerConfigurationScreen(packet));
    }

    public static void handleBannerGUIUpdate(SPacketBannerOpenChangedScreen packet) {
        Minecraft mc = Minecraft.func_71410_x();
        // Matching on the configure position keeps an update for one banner from overwriting a
        // screen open for a different banner.
        if(mc.field_71462_r instanceof BannerConfigurationScreen && ((BannerConfigurationScreen)mc.field_71462_r).getConfigurePos().equals(packet.configurePos))
            ((BannerConfigurationScreen)mc.field_71462_r).updateFromPacket(packet);
    }

    public static void openTraderMainMenuGui(NPCEntity entity, PlayerEntity player) {
        // The same entity is passed twice, once cast to TraderEntity, so an NPC that is not a
        // trader fails here with a ClassCastException.
        Minecraft.func_71410_x().func_147108_a(new ExtendedTraderMainScreen(entity, (TraderEntity)entity, player));
    }

    public static void closeTraderGui(int traderId) {
        Minecraft mc = Minecraft.func_71410_x();
        // The trader is identified by entity id; the screen closes only if it shows that exact
        // trader.
        if(mc.field_71462_r instanceof ExtendedTradeScreen && ((ExtendedTradeScreen)mc.field_71462_r).container.traderNPC.func_145782_y() == traderId)
            mc.field_71462_r.func_231175_as__();
    }
}
