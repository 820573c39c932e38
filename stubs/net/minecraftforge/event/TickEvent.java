// Stand-in for Forge's tick events.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public enum Type { WORLD, PLAYER, CLIENT, SERVER, RENDER }

    public final Type type;
    public final Phase phase;

    /**
     * Carries no logical side; Forge's TickEvent also takes and stores a LogicalSide.
     */
    public TickEvent(Type type, Phase phase) {
        this.type = type;
        this.phase = phase;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final PlayerEntity player;

        public PlayerTickEvent(Phase phase, PlayerEntity player) {
            super(Type.PLAYER, phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(Type.CLIENT, phase);
        }
    }
}
