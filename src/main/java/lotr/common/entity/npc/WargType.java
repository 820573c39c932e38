package lotr.common.entity.npc;

/**
 * The coat of a warg. Saved and synced by ordinal, so new types go at the end.
 */
public enum WargType {
	/**
	 * Reordering or removing a constant changes which coat every saved or synced warg gets.
	 */
	GREY, BLACK, BROWN, SILVER, WHITE;
}
