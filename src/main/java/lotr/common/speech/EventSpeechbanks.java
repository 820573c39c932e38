/*
 * Holds speechbank resource locations, here one in the lotr namespace.
 */
package lotr.common.speech;

import net.minecraft.util.ResourceLocation;

public class EventSpeechbanks {
   public static final ResourceLocation GALADHRIM_WARRIOR_DEFEND_MALLORN = new ResourceLocation("lotr", "lothlorien/warrior/defend_mallorn");
}
