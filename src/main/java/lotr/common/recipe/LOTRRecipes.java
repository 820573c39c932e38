/*
 * Declares the mod's recipe types and the serializers that read their recipes. The serializer
 * entries are lambdas on a deferred register, so each serializer is built only when that register
 * fires. The type fields stay null until register() assigns them, so the alloy serializers get
 * suppliers that read those fields later. OrcForgeRecipe and the faction recipes read these static
 * fields in their constructors or getters, so register() has to run before any recipe is read.
 */
package lotr.common.recipe;

import lotr.common.init.LOTRBlocks;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's recipe types, registered by name when the start calls register(), and the serializers
 * that read their recipes, named as the types.
 */
public class LOTRRecipes {
    /**
     * Null until register() runs; in the shown code it is set there and nowhere else.
     */
    public static IRecipeType<LOTRAbstractCookingRecipe> ORC_FORGE;
    public static IRecipeType<AbstractAlloyForgeRecipe> ORC_FORGE_ALLOY;
    public static IRecipeType<AbstractAlloyForgeRecipe> ALLOY_FORGE;
    /** The faction crafting tables' recipes, shaped and shapeless, shown with the Dol Guldur table as JEI shows them. */
    public static FactionBasedRecipeType FACTION_CRAFTING;

    /**
     * Registers under the "lotr" namespace, so each serializer's full name matches the type name
     * given in register(), such as lotr:orc_forge.
     */
    public static final DeferredRegister<IRecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "lotr");
    /**
     * 200 is passed to the cooking serializer as its default cooking time.
     */
    public static final RegistryObject<LOTRCookingRecipeSerializer<OrcForgeRecipe>> ORC_FORGE_SERIALIZER = SERIALIZERS.register("orc_forge", () -> new LOTRCookingRecipeSerializer<>(OrcForgeRecipe::new, 200));
    /**
     * The supplier reads ORC_FORGE_ALLOY only when a recipe is built, because the field is still
     * null when this entry is declared.
     */
    public static final RegistryObject<AlloyForgeRecipeSerializer> ORC_FORGE_ALLOY_SERIALIZER = SERIALIZERS.register("orc_forge_alloy", () -> new AlloyForgeRecipeSerializer(() -> ORC_FORGE_ALLOY, 200));
    public static final RegistryObject<AlloyForgeRecipeSerializer> ALLOY_FORGE_SERIALIZER = SERIALIZERS.register("alloy_forge", () -> new AlloyForgeRecipeSerializer(() -> ALLOY_FORGE, 200));
    /**
     * Reads the JSON or packet as a vanilla shaped recipe, then copies its id, group, width,
     * height, ingredients and result into a FactionShapedRecipe, which reports the faction
     * crafting type and this serializer.
     */
    public static final RegistryObject<FactionRecipeSerializer<ShapedRecipe, FactionShapedRecipe>> FACTION_SHAPED = SERIALIZERS.register("faction_shaped",
            () -> new FactionRecipeSerializer<>(IRecipeSerializer.field_222157_a, r -> new FactionShapedRecipe(r.func_199560_c(), r.func_193358_e(), r.getRecipeWidth(), r.getRecipeHeight(), r.func_192400_c(), r.func_77571_b())));
    /**
     * The same copy for shapeless recipes; no width or height is needed.
     */
    public static final RegistryObject<FactionRecipeSerializer<ShapelessRecipe, FactionShapelessRecipe>> FACTION_SHAPELESS = SERIALIZERS.register("faction_shapeless",
            () -> new FactionRecipeSerializer<>(IRecipeSerializer.field_222158_b, r -> new FactionShapelessRecipe(r.func_199560_c(), r.func_193358_e(), r.func_77571_b(), r.func_192400_c())));

    /**
     * Assigns the types in the order of the fields above.
     */
    public static void register() {
        ORC_FORGE = IRecipeType.func_222147_a("lotr:orc_forge");
        ORC_FORGE_ALLOY = IRecipeType.func_222147_a("lotr:orc_forge_alloy");
        ALLOY_FORGE = IRecipeType.func_222147_a("lotr:alloy_forge");
        // An anonymous type: each call builds a new icon stack from the registered Dol Guldur
        // table block, and toString supplies the name by hand in the same form as the names above.
        FACTION_CRAFTING = new FactionBasedRecipeType() {
            @Override
            public ItemStack getFactionTableIcon() {
                return new ItemStack(LOTRBlocks.DOL_GULDUR_CRAFTING_TABLE.get());
            }

            @Override
            public String toString() {
                return "lotr:faction_crafting";
            }
        };
    }
}
