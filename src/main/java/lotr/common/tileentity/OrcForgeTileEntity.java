/*
 * Orc forge variant of AbstractAlloyForgeTileEntity that supplies only its tile type, two recipe
 * type lists, its container and its title.
 */
package lotr.common.tileentity;

import lotr.common.init.LOTRTileEntities;
import lotr.common.inv.AlloyForgeContainer;
import lotr.common.recipe.LOTRRecipes;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class OrcForgeTileEntity extends AbstractAlloyForgeTileEntity {
   public OrcForgeTileEntity() {
      // The first list holds LOTRRecipes.ORC_FORGE and IRecipeType.field_222150_b; the second
      // holds ORC_FORGE_ALLOY and ALLOY_FORGE.
      super(LOTRTileEntities.ORC_FORGE.get(), new IRecipeType[]{LOTRRecipes.ORC_FORGE, IRecipeType.field_222150_b}, new IRecipeType[]{LOTRRecipes.ORC_FORGE_ALLOY, LOTRRecipes.ALLOY_FORGE});
   }

   protected Container func_213906_a(int id, PlayerInventory player) {
      // The container gets this tile and the forgeData inherited from the base class.
      return new AlloyForgeContainer(id, player, this, this.forgeData);
   }

   protected ITextComponent func_213907_g() {
      return new TranslationTextComponent("container.lotr.orc_forge");
   }
}
