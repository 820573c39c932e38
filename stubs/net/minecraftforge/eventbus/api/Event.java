// Stand-in for Forge's event base class: holds the cancelled flag and result.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable() {
        return inherit(getClass());
    }

    private static boolean inherit(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (cancel && !isCancelable()) throw new UnsupportedOperationException("Event is not cancelable: " + getClass().getName());
        canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    /**
     * This stub has no hasResult; Forge events use it to declare whether results matter.
     */
    public void setResult(Result value) {
        result = value;
    }
}
