// Stand-in for JEI itself: it constructs the mod's @JeiPlugin classes, keeps the categories and (once the client has its recipes) the recipes they register, and lays out a recipe in its category.
package mezz.jei;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiFluidStackGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public class Jei {
    public static final Map<ResourceLocation, IRecipeCategory<?>> CATEGORIES = new LinkedHashMap<>();
    public static final Map<ResourceLocation, List<Object>> RECIPES = new LinkedHashMap<>();
    private static final List<IModPlugin> PLUGINS = new ArrayList<>();

    public record Drawable(Object source, int getWidth, int getHeight) implements IDrawable {
    }

    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        // u and v are dropped here; only the size is kept.
        public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            return new Drawable(texture, width, height);
        }

        public <V> IDrawable createDrawableIngredient(V ingredient) {
            return new Drawable(ingredient, 16, 16);
        }
    };

    public static class Ingredients implements IIngredients {
        public List<Ingredient> inputs = new ArrayList<>();
        public Object output;

        /**
         * Ingredients are kept as given; JEI expands each into its matching item stacks.
         */
        public void setInputIngredients(List<Ingredient> inputs) {
            this.inputs = inputs;
        }

        /**
         * The type is ignored here, so a later output of any type replaces the earlier one.
         */
        public <T> void setOutput(IIngredientType<T> type, T output) {
            this.output = output;
        }
    }

    /** A placed slot; contents is the input ingredient or the output that set() put there. */
    public static class Slot {
        public final boolean input;
        public final int x, y;
        public Object contents;

        Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }
    }

    public static class Layout implements IRecipeLayout, IGuiItemStackGroup, IGuiFluidStackGroup {
        public final Map<Integer, Slot> slots = new LinkedHashMap<>();

        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        /**
         * Fluid slots share the item slots' map here, so a fluid slot replaces an item slot with
         * the same index; JEI keeps them apart.
         */
        public IGuiFluidStackGroup getFluidStacks() {
            return this;
        }

        public void init(int slotIndex, boolean input, int x, int y) {
            slots.put(slotIndex, new Slot(input, x, y));
        }

        /** Inputs fill the input slots in index order; the output goes to the first output slot. */
        public void set(IIngredients ingredients) {
            Ingredients in = (Ingredients) ingredients;
            List<Integer> inputSlots = slots.keySet().stream().filter(i -> slots.get(i).input).sorted().toList();
            for (int i = 0; i < in.inputs.size() && i < inputSlots.size(); i++) slots.get(inputSlots.get(i)).contents = in.inputs.get(i);
            slots.values().stream().filter(s -> !s.input).findFirst().ifPresent(s -> s.contents = in.output);
        }
    }

    /** Loads the plugins among the mod's classes and lets each register its categories. */
    public static void loadPlugins(List<Class<?>> classes) throws ReflectiveOperationException {
        IRecipeCategoryRegistration registration = new IRecipeCategoryRegistration() {
            public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() {
                return () -> GUI_HELPER;
            }

            public void addRecipeCategories(IRecipeCategory<?>... categories) {
                for (IRecipeCategory<?> c : categories) CATEGORIES.put(c.getUid(), c);
            }
        };
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class)) PLUGINS.add((IModPlugin) c.getConstructor().newInstance());
        }
        for (IModPlugin plugin : PLUGINS) plugin.registerCategories(registration);
    }

    /** The client has received its recipes: each plugin registers the recipes of its categories afresh. */
    public static void registerRecipes() {
        RECIPES.clear();
        for (IModPlugin plugin : PLUGINS) plugin.registerRecipes((recipes, uid) -> RECIPES.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(recipes));
    }

    /** Shows a recipe as JEI does: the category lists its ingredients, then lays out its slots. */
    @SuppressWarnings("unchecked")
    public static <T> Layout show(IRecipeCategory<T> category, Object recipe) {
        Ingredients ingredients = new Ingredients();
        category.setIngredients((T) recipe, ingredients);
        Layout layout = new Layout();
        category.setRecipe(layout, (T) recipe, ingredients);
        return layout;
    }
}
