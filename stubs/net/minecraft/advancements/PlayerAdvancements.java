// Stand-in for Minecraft's per-player advancement progress: the criteria granted; the advancement whose last criterion is granted is earned, which posts Forge's advancement event.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

/**
 * Progress is held only in memory here; Minecraft saves it per player.
 */
public class PlayerAdvancements {
    private final ServerPlayerEntity player;
    private final Set<String> granted = new HashSet<>();

    public PlayerAdvancements(ServerPlayerEntity player) {
        this.player = player;
    }

    /** grantCriterion: only a criterion the advancement has, once. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        if (advancement == null || !advancement.getCriteria().contains(criterion) || !granted.add(advancement.func_192067_g() + "#" + criterion)) return false;
        if (advancement.getCriteria().stream().allMatch(c -> isGranted(advancement, c))) MinecraftForge.EVENT_BUS.post(new AdvancementEvent(player, advancement));
        return true;
    }

    public boolean isGranted(Advancement advancement, String criterion) {
        return granted.contains(advancement.func_192067_g() + "#" + criterion);
    }
}
