package lotr.common.util;

/**
 * The two directions of a trade, as seen from the player.
 */
public enum ExtendedTradeType {
	BUY_FROM_PLAYER,
	SELL_TO_PLAYER
}
