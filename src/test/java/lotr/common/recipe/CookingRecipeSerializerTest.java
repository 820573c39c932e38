/*
 * Checks that the cooking recipe serializer parses recipe JSON, fills in defaults for missing
 * keys, and refuses a missing or unknown result. It also checks that a recipe written to a network
 * buffer reads back with the same ingredients, result, experience and cooking time. A single
 * serializer instance is shared by both tests, and each test parses inline JSON through the json
 * helper after booting the host.
 */
package lotr.common.recipe;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import io.netty.buffer.Unpooled;
import lotr.HostTestBase;
import lotr.common.init.LOTRItems;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

class CookingRecipeSerializerTest extends HostTestBase {
	private static final ResourceLocation ID = new ResourceLocation("lotr", "test_recipe");
	/**
	 * The factory builds an anonymous subclass so the abstract recipe type can be instantiated on
	 * the orc forge type; the 200 is the cooking time the test expects when the JSON has no
	 * "cookingtime" key.
	 */
	private final LOTRCookingRecipeSerializer<LOTRAbstractCookingRecipe> serializer = new LOTRCookingRecipeSerializer<>((id, group, ingredient, result, experience, cookTime) -> new LOTRAbstractCookingRecipe(LOTRRecipes.ORC_FORGE, id, group, ingredient, result, experience, cookTime) {}, 200);

	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	void aRecipeReadFromJsonComesThroughAPacketUnchanged() {
		boot();
		// The ingredient is a JSON array of two items, so the parsed ingredient holds two matching
		// stacks; "group" and "cookingtime" are absent and come back as "" and 200.
		LOTRAbstractCookingRecipe recipe = serializer.func_199425_a_(ID, json("{\"ingredient\": [{\"item\": \"lotr:mastery_book\"}, {\"item\": \"lotr:retraining_book\"}], \"result\": {\"item\": \"lotr:medicine_manual\", \"count\": 3}, \"experience\": 0.5}"));
		assertEquals("", recipe.group);
		assertEquals(200, recipe.cookingTime, "the serializer's default");
		assertEquals(2, recipe.ingredient.func_193365_a().length);

		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		// Write and read share one buffer, and the read starts where the write began, so every
		// field must be read back in the order it was written.
		serializer.func_199427_a_(buf, recipe);
		LOTRAbstractCookingRecipe read = serializer.func_199426_a_(ID, buf);
		assertEquals(LOTRItems.RETRAINING_BOOK.get(), read.ingredient.func_193365_a()[1].func_77973_b());
		assertEquals(LOTRItems.MEDICINE_MANUAL.get(), read.result.func_77973_b());
		assertEquals(3, read.result.func_190916_E());
		assertEquals(0.5F, read.experience);
		assertEquals(200, read.cookingTime);

		// Here the result is a bare item id string rather than an object, and a cookingtime of 50
		// replaces the default.
		LOTRAbstractCookingRecipe named = serializer.func_199425_a_(ID, json("{\"group\": \"g\", \"ingredient\": {\"item\": \"lotr:mastery_book\"}, \"result\": \"lotr:medicine_manual\", \"cookingtime\": 50}"));
		assertEquals(50, named.cookingTime);
		assertEquals(LOTRItems.MEDICINE_MANUAL.get(), named.result.func_77973_b());
	}

	@Test
	void aMissingOrUnknownResultIsRefused() {
		boot();
		// With no "result" key the parse fails with a syntax error, while an id naming no
		// registered item fails with an IllegalStateException instead.
		assertThrows(JsonSyntaxException.class, () -> serializer.func_199425_a_(ID, json("{\"ingredient\": {\"item\": \"lotr:mastery_book\"}}")));
		assertThrows(IllegalStateException.class, () -> serializer.func_199425_a_(ID, json("{\"ingredient\": {\"item\": \"lotr:mastery_book\"}, \"result\": \"lotr:nothing\"}")));
	}
}
