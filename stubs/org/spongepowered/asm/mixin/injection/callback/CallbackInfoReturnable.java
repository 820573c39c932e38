// Stand-in for Mixin's callback with a return value: setting the value cancels the target and returns it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    public CallbackInfoReturnable() {
    }

    /** With the value the target computed, as an injection at its tail sees it. */
    public CallbackInfoReturnable(R value) {
        this.value = value;
    }

    public void setReturnValue(R value) {
        // There is no cancellable check here, unlike Mixin.
        this.value = value;
        cancel();
    }

    public R getReturnValue() {
        return value;
    }
}
