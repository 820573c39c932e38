// Stand-in for Minecraft's block loot tables: reads "data/<ns>/loot_tables/blocks/<block>.json" from the class path and rolls item entries, with block state conditions and copy_nbt from the block entity. A block without a table drops nothing.
package net.minecraft.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockLootTables {
    public static List<ItemStack> drops(BlockState state, TileEntity tile) {
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation id = state.func_177230_c().getRegistryName();
        if (id == null) return drops;
        InputStream in = BlockLootTables.class.getClassLoader().getResourceAsStream("data/" + id.func_110624_b() + "/loot_tables/blocks/" + id.func_110623_a() + ".json");
        if (in == null) return drops;
        JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // Unlike Minecraft, "rolls" and entry weights are ignored here. Every entry of every pool
        // whose conditions hold drops once. Functions other than copy_nbt, such as set_count, do
        // nothing.
        for (JsonElement p : table.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!conditionsHold(pool, state)) continue;
            for (JsonElement e : pool.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!conditionsHold(entry, state)) continue;
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())));
                if (entry.has("functions")) {
                    for (JsonElement f : entry.getAsJsonArray("functions")) copyNbt(f.getAsJsonObject(), stack, tile);
                }
                drops.add(stack);
            }
        }
        return drops;
    }

    private static boolean conditionsHold(JsonObject holder, BlockState state) {
        if (!holder.has("conditions")) return true;
        for (JsonElement c : holder.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject();
            // Conditions other than block_state_property, such as match_tool or
            // survives_explosion, count as met here, where Minecraft tests them.
            if (!cond.get("condition").getAsString().equals("minecraft:block_state_property")) continue;
            for (Map.Entry<String, JsonElement> want : cond.getAsJsonObject("properties").entrySet()) {
                boolean matched = false;
                for (Property<?> prop : state.func_235904_r_()) {
                    if (prop.func_177701_a().equals(want.getKey())) matched = String.valueOf(state.func_177229_b(prop)).equalsIgnoreCase(want.getValue().getAsString());
                }
                if (!matched) return false;
            }
        }
        return true;
    }

    private static void copyNbt(JsonObject function, ItemStack stack, TileEntity tile) {
        if (!function.get("function").getAsString().equals("minecraft:copy_nbt") || tile == null) return;
        CompoundNBT source = tile.func_189515_b(new CompoundNBT());
        for (JsonElement o : function.getAsJsonArray("ops")) {
            JsonObject op = o.getAsJsonObject();
            String from = op.get("source").getAsString();
            // Source and target are used as whole key names, where Minecraft reads them as NBT
            // paths such as "BlockEntityTag.Items".
            if (source.func_74764_b(from)) stack.func_196082_o().func_218657_a(op.get("target").getAsString(), source.func_74781_a(from).func_74737_b());
        }
    }
}
