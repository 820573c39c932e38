// Stand-in for JEI's ingredient type (items, fluids).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
