package app.constraints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.Logger2;
import app.model.WorkSpec;
import app.runtime.ConstraintTracker;

import work.constraints.ConstraintListener;
import work.constraints.ConstraintsCallback;
import work.constraints.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ids of WorkSpecs that need one system constraint, and forwards each tracker state
 * change to the listener as lists of met or unmet ids.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * Listener used to monitor changes in specific constraints
     */
    public interface Listener {
    }
    // subscriber of changes (WorkConstraintsTracker)
    public @Nullable Listener listener;

    // reference to the tracker of this constraint
    public ConstraintTracker<T> tracker;

    // list of subscriptions (WorkSpec ids)
    public final List<String> workSpecIds = new ArrayList<>();

    /**
     * Last state pushed by the tracker; null until the first update.
     */
    public @Nullable T state;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onConstraintChanged(@Nullable T newState) {
        // cache current state with listener
        this.state = newState;
        notifyListener(listener, this.state);
    }

    /**
     * Add or remove {@link WorkSpec}s that need to listen to this particular
     * implementation of {@link ConstraintController}.  Regardless of any other
     * prerequisites, when {@link WorkSpec}s need to listen for a specific system
     * constraint, related instance of {@link ConstraintController} will be used.
     *
     * @param workSpecs Updated list of {@link WorkSpec}s
     */
    public void updateWorkSpecs(@NonNull Iterable<WorkSpec> workSpecs) {
        // collect the ids of the workSpecs that match this constraint
        workSpecIds.clear();
        // Ids must be collected before subscribing, because notifyListener drops the state
        // delivered during subscription while the list is empty.
        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        // IF the list has no workSpec ids...
        if (workSpecIds.isEmpty()) {
            // there's no reason to listen to the tracker,
            // so remove this impl as a listener from its tracker
            tracker.removeListener(this);
        } else {
            // ELSE, subscribe this impl to the tracker; the first listener starts the tracking
            ConstraintTracker<T> constraintTracker = tracker;
            // Lock order is the tracker lock, then the WorkConstraintsTracker lock taken in
            // notifyListener. Taking them in the opposite order elsewhere could deadlock.
            synchronized (constraintTracker.lock) {
                // Only a new registration gets the current state, and the first one also reads the
                // initial state and starts tracking.
                if (constraintTracker.listeners.add(this)) {
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger2.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }

        // notify the listener of the current state
        notifyListener(listener, state);
    }

    public abstract boolean matchesConstraint(@NonNull WorkSpec workSpec);

    /**
     * Whether the given state keeps this constraint from being met.
     *
     * @param value The current state of the constraint.
     * @return {@code true} if the current state does not meet the constraint.
     */
    public abstract boolean isSatisfiedBy(@NonNull T value);

    /**
     * @param value The current state of the constraint.
     */
    public final void notifyListener(@Nullable Listener listener, @Nullable T value) {

        // Nothing is reported when there are no subscribed ids or no listener.
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }

        // A null state counts as unmet, so every subscribed id is reported as not met.
        if (value == null || isSatisfiedBy(value)) {
            List<String> ids = workSpecIds;
            // The listener must be a WorkConstraintsTracker; any other Listener fails this cast.
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                ConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    // Passes the live workSpecIds list, which the next updateWorkSpecs clears.
                    callback.onAllConstraintsNotMet(ids);
                }
            }
        } else {
            List<String> ids = workSpecIds;
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) listener;
            synchronized (workConstraintsTracker.lock) {
                // Only ids whose constraints of every kind are met are reported, and the list may
                // be empty.
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : ids) {
                    if (workConstraintsTracker.areAllConstraintsMet(id)) {
                        Logger2.get().debug(WorkConstraintsTracker.TAG,
                                String.format("Constraints met for %s", id));
                        metIds.add(id);
                    }
                }
                ConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsMet(metIds);
                }
            }
        }
    }


}
