/*
 * Adds and removes Lifecycle observers; LifecycleDispatcher implements it and replays the current
 * state on register.
 */
package lifecycle;

public interface LifecycleRegistrar {

    void register(Lifecycle lifecycle);
    
    void unregister(Lifecycle lifecycle);
}
