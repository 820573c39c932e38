// Stand-in for JEI's GUI helper, which JEI hands to plugins: it makes the drawables of a category.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {
    IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height);

    <V> IDrawable createDrawableIngredient(V ingredient);
}
