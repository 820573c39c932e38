/*
 * Static helpers for trader NPCs: playing the trade sound, opening trade screens, flattening trade
 * lists into per-field arrays, and restocking. Each open method records the player's
 * func_110124_au() as the trader's interacting player. openTraderGui first refuses if a player is
 * already recorded, while openCoinExchange and openTradeMenu send the server a packet carrying the
 * entity's func_145782_y() before recording. The array getters turn a list of ExtendedTrade into
 * parallel int arrays indexed like the list. On each call, tickTrader advances a counter on the
 * trader and restocks both the sell and buy lists.
 */
package lotr.common.entity.npc.util;

import java.util.Iterator;
import java.util.List;

import lotr.client.util.ClientScreenHandler;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.entity.npc.TraderEntity;
import lotr.common.init.LOTRSoundEvents;
import lotr.common.network.CPacketOpenCoinExchange;
import lotr.common.network.CPacketOpenTradeMenu;
import lotr.common.network.LOTRPacketHandler;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ExtendedTraderHelper {
    private ExtendedTraderHelper() {}

    public static void playTraderSound(World level, BlockPos pos) {
        level.func_184133_a(null, pos, LOTRSoundEvents.TRADE, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    public static ActionResultType openCoinExchange(NPCEntity entity, PlayerEntity player, TraderEntity trader) {
        LOTRPacketHandler.sendToServer(new CPacketOpenCoinExchange(entity.func_145782_y()));
        trader.updatePlayerInteractingWith(player.func_110124_au());
        return ActionResultType.func_233537_a_(entity.field_70170_p.func_201670_d());
    }

    public static ActionResultType openTradeMenu(NPCEntity entity, PlayerEntity player, TraderEntity trader) {
        LOTRPacketHandler.sendToServer(new CPacketOpenTradeMenu(entity.func_145782_y()));
        trader.updatePlayerInteractingWith(player.func_110124_au());
        return ActionResultType.func_233537_a_(entity.field_70170_p.func_201670_d());
    }

    public static ActionResultType openTraderGui(NPCEntity entity, PlayerEntity player, TraderEntity trader) {
        // While another player is recorded, the request is turned away without changing the
        // recorded player, and the busy message is sent only when field_72995_K is false.
        if (trader.getPlayerInteractingWith().isPresent()) {
            if (!entity.field_70170_p.field_72995_K) {
                player.func_145747_a(new TranslationTextComponent("gui.lotr.trading.trader_busy"), Util.field_240973_b_);
            }

            return ActionResultType.func_233537_a_(entity.field_70170_p.func_201670_d());
        } else {
            trader.updatePlayerInteractingWith(player.func_110124_au());
            // The recorded player is set whatever func_201670_d() returns, but the menu screen
            // opens only when it is true.
            if (entity.field_70170_p.func_201670_d()) {
                ClientScreenHandler.openTraderMainMenuGui(entity, player);
            }

            return ActionResultType.func_233537_a_(entity.field_70170_p.func_201670_d());
        }
    }

    public static String getTraderName(ITextComponent displayName) {
        String result = displayName.getString();

        // Keeps the text before the first comma, e.g. "Name, Title" gives "Name"; text without a
        // comma comes back whole, and the length check covers split returning an empty array, as
        // it does for a string of only commas.
        return result.split(",").length > 0 ? result.split(",")[0] : result;
    }

    /**
     * Index i of each getter's result matches position i of the list, so arrays built from the
     * same list line up; an empty list gives an empty array.
     */
    public static int[] getBoughtPrices(List<ExtendedTrade> bought) {
        int[] boughtItems = new int[bought.size()];

        for(int i = 0; i < bought.size(); ++i) {
            boughtItems[i] = bought.get(i).getPrice();
        }

        return boughtItems;
    }

    public static int[] getSoldPrices(List<ExtendedTrade> sold) {
        int[] soldPrices = new int[sold.size()];

        for(int i = 0; i < sold.size(); ++i) {
            soldPrices[i] = sold.get(i).getPrice();
        }

        return soldPrices;
    }

    public static int[] getSoldQuantity(List<ExtendedTrade> sold) {
        int[] soldQuantity = new int[sold.size()];

        for(int i = 0; i < sold.size(); ++i) {
            soldQuantity[i] = sold.get(i).getQuantityLeft();
        }

        return soldQuantity;
    }

    public static int[] getBoughtQuantity(List<ExtendedTrade> bought) {
        int[] boughtQuantity = new int[bought.size()];

        for(int i = 0; i < bought.size(); ++i) {
            boughtQuantity[i] = bought.get(i).getQuantityLeft();
        }

        return boughtQuantity;
    }

    public static int[] getSoldOriginalQuantity(List<ExtendedTrade> sold) {
        int[] soldOriginalQuantity = new int[sold.size()];

        for(int i = 0; i < sold.size(); ++i) {
            soldOriginalQuantity[i] = sold.get(i).getOriginalQuantity();
        }

        return soldOriginalQuantity;
    }

    public static int[] getBoughtOriginalQuantity(List<ExtendedTrade> bought) {
        int[] boughtOriginalQuantity = new int[bought.size()];

        for(int i = 0; i < bought.size(); ++i) {
            boughtOriginalQuantity[i] = bought.get(i).getOriginalQuantity();
        }

        return boughtOriginalQuantity;
    }

    // Every 1200 ticks each trade below its original quantity is restocked by one
    public static void tickTrader(NPCEntity npc, TraderEntity trader) {
        // The counter read through setLastTickCooldownReduced() rises by one per call in the else
        // branch until it reads 1200; that call restocks and passes 0 back through
        // getLastTickCooldownReduced.
        if (trader.setLastTickCooldownReduced() >= 1200) {
            Iterator iterator = trader.getTraderData().getSells().iterator();

            ExtendedTrade trade;
            while(iterator.hasNext()) {
                trade = (ExtendedTrade)iterator.next();
                // A trade gains at most one unit per cycle and never passes its original quantity
                // here, e.g. 98 of 100 reaches 100 after two cycles and then stays there.
                if (trade.getQuantityLeft() < trade.getOriginalQuantity()) {
                    trade.setQuantityLeft(trade.getQuantityLeft() + 1);
                }
            }

            // Bought trades are restocked the same way as sold ones.
            iterator = trader.getTraderData().getBuys().iterator();

            while(iterator.hasNext()) {
                trade = (ExtendedTrade)iterator.next();
                if (trade.getQuantityLeft() < trade.getOriginalQuantity()) {
                    trade.setQuantityLeft(trade.getQuantityLeft() + 1);
                }
            }

            trader.getLastTickCooldownReduced(0);
        } else {
            trader.getLastTickCooldownReduced(trader.setLastTickCooldownReduced() + 1);
        }
    }
}
