package lifecycle;

/**
 * NoOpLifecycleObserver implementation for the {@code Lifecycle} interface, this may be used as
 * superclass for any {@code LifecycleObserver} in order to just implement the necessary methods.
 *
 */
public class NoOpLifecycleObserver implements LifecycleObserver {
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Every body here is empty, so overriding methods need not call super.
     */
    @Override
    public void onDestroy() {
    }
}
