/*
 * A Lifecycle subtype that also carries an empty nested Callbacks interface.
 */
package lifecycle;

public interface LifecycleObserver extends Lifecycle {
    interface Callbacks {
    }
}
