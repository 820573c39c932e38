/*
 * Runs after itemFromJson has built the result stack, so a recipe's optional nbt text is parsed
 * and set on the returned stack object. Bad nbt text stops recipe loading with a
 * JsonSyntaxException.
 */
package lotr.common.mixin;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.JSONUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ShapedRecipe.class)
public class ShapedRecipeMixin {
    // Applies an optional "nbt" entry of the recipe result JSON to the resulting stack
    @Inject(
          method = "itemFromJson",
          at = @At("TAIL"),
          cancellable = true
    )
    private static void addNbtTagToResult(JsonObject json, CallbackInfoReturnable<ItemStack> cir) {
        if (json.has("nbt")) {
            try {
                // The nbt entry is read as a string and parsed as SNBT text, not as a nested JSON
                // object.
                CompoundNBT nbt = JsonToNBT.func_180713_a(JSONUtils.func_151206_a(json.get("nbt"), "nbt"));
                // The tag is set on the stack already returned, so no new return value is needed.
                cir.getReturnValue().func_77982_d(nbt);
            } catch (CommandSyntaxException commandsyntaxexception) {
                // The parse error is rethrown as a JsonSyntaxException, the error type used for
                // malformed recipe JSON.
                throw new JsonSyntaxException("Invalid nbt tag: " + commandsyntaxexception.getMessage());
            }
        }
    }
}
