package lotr.common.fac;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Alignment thresholds and the message a player gets for falling short of one.
 */
public class AlignmentLevels {
	/**
	 * Tells the player the alignment needed with the faction, in chat or, when actionBar is true,
	 * above the hotbar.
	 */
	public static void notifyAlignmentNotHighEnough(ServerPlayerEntity player, float alignmentRequired, FactionPointer faction, boolean actionBar) {
		// Rounded to a whole number, so 49.6 shows as 50. The faction appears by its full name,
		// such as lotr:mordor.
		player.func_146105_b(new TranslationTextComponent("chat.lotr.insufficientAlignment", String.format("%.0f", alignmentRequired), faction.getNameString()).func_240699_a_(TextFormatting.RED), actionBar);
	}
}
