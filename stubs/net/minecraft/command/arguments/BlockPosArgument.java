// Stand-in for Minecraft's block position argument: three whole coordinates "x y z".
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;

public class BlockPosArgument implements ArgumentType<BlockPos> {
    /** blockPos() */
    public static BlockPosArgument func_197276_a() {
        return new BlockPosArgument();
    }

    @Override
    public BlockPos parse(StringReader reader) throws CommandSyntaxException {
        // Only whole numbers are read here; Minecraft also accepts relative ~ and local ^
        // coordinates.
        int x = reader.readInt();
        int[] yz = new int[2];
        for (int i = 0; i < 2; i++) {
            if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
            reader.skip();
            yz[i] = reader.readInt();
        }
        return new BlockPos(x, yz[0], yz[1]);
    }

    /** getLoadedBlockPos: every chunk loads when asked for here. */
    public static BlockPos func_197274_b(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, BlockPos.class);
    }
}
