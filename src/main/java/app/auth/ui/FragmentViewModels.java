/*
 * Gives a fragment the view model store of the activity that hosts it, so view models can be
 * shared across that activity.
 */
package app.auth.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModels {

    // Returns the view model store of the fragment's host activity.
    public static ViewModelStore activityViewModelStore(Fragment fragment,
                                                        String activityJson,
                                                        String storeJson) {
        // Throws IllegalStateException when the fragment is not attached.
        ComponentActivity activity = fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
