// Stand-in for JEI's recipe registration, which JEI hands to each plugin once the client has its recipes.
package mezz.jei.api.registration;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IRecipeRegistration {
    void addRecipes(Collection<?> recipes, ResourceLocation categoryUid);
}
