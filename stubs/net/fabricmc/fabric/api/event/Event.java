// Stand-in for Fabric API's Event, for running the mod here.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /**
     * Calls every registered listener in turn.
     */
    protected T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
