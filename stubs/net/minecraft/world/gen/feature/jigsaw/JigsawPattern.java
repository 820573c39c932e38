// Stand-in for Minecraft's template pool: its elements.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.List;
import java.util.Random;

public class JigsawPattern {
    private final List<JigsawPiece> elements;

    public JigsawPattern(List<JigsawPiece> elements) {
        this.elements = List.copyOf(elements);
    }

    /**
     * Each element is equally likely, while Minecraft's pool weights its elements.
     */
    public JigsawPiece getRandomPiece(Random rand) {
        return elements.get(rand.nextInt(elements.size()));
    }
}
