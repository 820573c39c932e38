// Stand-in for Minecraft's summon command: summon <entity> [x y z] makes the entity at the spot (the source's position when left out); a mob runs its spawn setup, and it joins the world with its riders.
package net.minecraft.command.impl;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.command.arguments.ResourceLocationArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("summon").requires(s -> s.func_197034_c(2))
                .then(Commands.func_197056_a("entity", ResourceLocationArgument.func_197197_a())
                        .executes(c -> summon(c.getSource(), ResourceLocationArgument.func_197195_e(c, "entity"), c.getSource().func_197036_d()))
                        .then(Commands.func_197056_a("pos", BlockPosArgument.func_197276_a())
                                .executes(c -> {
                                    // Minecraft takes a fractional, possibly relative position and
                                    // NBT; here whole blocks are read and x and z centred.
                                    BlockPos pos = BlockPosArgument.func_197274_b(c, "pos");
                                    return summon(c.getSource(), ResourceLocationArgument.func_197195_e(c, "entity"), new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D));
                                }))));
    }

    private static int summon(CommandSource source, ResourceLocation id, Vector3d pos) throws CommandSyntaxException {
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id);
        ServerWorld world = source.func_197023_e();
        Entity entity = type == null ? null : type.func_200721_a(world);
        if (entity == null) throw new CommandSyntaxException("Unable to summon entity");
        // Minecraft also refuses positions outside the world; not here.
        entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        // A fixed difficulty here; Minecraft uses the local difficulty at the entity's position.
        if (entity instanceof MobEntity mob) mob.func_213386_a(world, new DifficultyInstance(0F), SpawnReason.COMMAND, null, null);
        world.func_217376_c(entity);
        entity.func_184188_bt().forEach(world::func_217376_c);
        source.func_197030_a(new TranslationTextComponent("commands.summon.success", entity.func_145748_c_()), true);
        return 1;
    }
}
