// Stand-in for Minecraft's hunger: the food level and saturation, which food eaten raises.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int level) {
        foodLevel = level;
    }

    private float saturation = 5.0F;

    /** addStats: food and saturation, capped at 20 and the food level. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    /** consume: the food of the item eaten is added. */
    public void func_221410_a(net.minecraft.item.Item item, net.minecraft.item.ItemStack stack) {
        if (item.func_219971_r()) func_75122_a(item.func_219967_s().func_221466_a(), item.func_219967_s().func_221469_b());
    }

    /** needFood */
    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    public float func_75115_e() {
        return saturation;
    }
}
