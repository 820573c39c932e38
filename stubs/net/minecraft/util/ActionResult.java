// Stand-in for Minecraft's result of using an item.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> func_226248_a_(T result) {
        return new ActionResult<>(ActionResultType.SUCCESS, result);
    }

    public static <T> ActionResult<T> func_226249_b_(T result) {
        return new ActionResult<>(ActionResultType.CONSUME, result);
    }

    public static <T> ActionResult<T> func_226250_c_(T result) {
        return new ActionResult<>(ActionResultType.PASS, result);
    }

    public static <T> ActionResult<T> func_226251_d_(T result) {
        return new ActionResult<>(ActionResultType.FAIL, result);
    }

    public ActionResultType func_188397_a() {
        return type;
    }

    public T func_188398_b() {
        return result;
    }
}
