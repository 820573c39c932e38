/*
 * Forge player event carrying an ability and its fervor cost. The ability is fixed, while the cost
 * can be changed through the setter by any listener that receives the event.
 */
package lotr.common.event;

import lotr.common.skill.IAbility;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class UseAbilityEvent extends PlayerEvent
{

   private final IAbility ability;
   private int fervorCost;


   public UseAbilityEvent(PlayerEntity player, IAbility ability, int fervorCost)
   {
      super(player);
      this.ability = ability;
      this.fervorCost = fervorCost;
   }

   public IAbility getAbility()
   {
      return ability;
   }

   public int getFervorCost()
   {
      return fervorCost;
   }
   public void setFervorCost(int fervorCost)
   {
      this.fervorCost = fervorCost;
   }
}
