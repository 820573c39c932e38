// Stand-in for Minecraft's food: the hunger an item fills and its saturation, built by its builder.
package net.minecraft.item;

/**
 * There are no always-edible or fast-eating flags, unlike Minecraft's food.
 */
public class Food {
    private final int hunger;
    private final float saturation;

    private Food(int hunger, float saturation) {
        this.hunger = hunger;
        this.saturation = saturation;
    }

    /** getHealing */
    public int func_221466_a() {
        return hunger;
    }

    /** getSaturation */
    public float func_221469_b() {
        return saturation;
    }

    public static class Builder {
        private int hunger;
        private float saturation;

        public Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        public Food func_221453_d() {
            return new Food(hunger, saturation);
        }
    }
}
