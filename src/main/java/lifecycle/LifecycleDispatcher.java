/*
 * Keeps weakly held observers and fans pause, resume and destroy out to them. It remembers the
 * latest state so that an observer registered late is brought up to date at once.
 */
package lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.util.Util;

public class LifecycleDispatcher implements LifecycleRegistrar {
    
    /**
     * Backed by a WeakHashMap, so an observer nothing else references can drop out of the set
     * without unregister being called.
     */
    public final Set<Lifecycle> observers = Collections.newSetFromMap(new WeakHashMap<>());
    
    public boolean paused;
    
    public boolean destroyed;
    
    public LifecycleDispatcher() {
        super();
    }
    
    /**
     * Adds the observer, then replays the current state once. destroyed is checked before paused,
     * so an observer added after dispatchDestroy gets only onDestroy.
     */
    @Override
    public void register(Lifecycle observer) {
        observers.add(observer);
        if (destroyed) {
            observer.onDestroy();
        } else if (paused) {
            observer.onPause();
        } else {
            observer.onResume();
        }
    }

    @Override
    public void unregister(Lifecycle observer) {
        observers.remove(observer);
    }
    
    public void dispatchPause() {
        paused = true;
        // Loops over a snapshot copy, so a callback can register or unregister observers without
        // disturbing the iteration.
        for (Lifecycle lifecycle : Util.getSnapshot(observers)) {
            lifecycle.onPause();
        }
    }
    
    public void dispatchResume() {
        paused = false;
        for (Lifecycle lifecycle : Util.getSnapshot(observers)) {
            lifecycle.onResume();
        }
    }
    
    public void dispatchDestroy() {
        destroyed = true;
        for (Lifecycle lifecycle : Util.getSnapshot(observers)) {
            lifecycle.onDestroy();
        }
    }
}
