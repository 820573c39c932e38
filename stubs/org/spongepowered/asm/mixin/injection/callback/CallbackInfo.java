// Stand-in for Mixin's injection callback: an injected method may cancel the rest of its target.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    public void cancel() {
        // Mixin throws here unless the injection is cancellable; there is no check here.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
