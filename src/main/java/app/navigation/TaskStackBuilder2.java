package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the intents in launch order, root first. The last one added ends up on top of the started
 * task.
 */
public final class TaskStackBuilder2 implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    /**
     * Create a stack builder object. The context given will be used for the call to
     * {@link #startActivities()} and for resolving parent activity intents.
     */
    public TaskStackBuilder2(Context context) {
        this.context = context;
    }

    /**
     * Add an Intent to the task stack. If the Intent has a component, or one can be resolved,
     * TaskStackBuilder will first see if that component has any defined ancestor activities
     * and add those first. The given Intent will be added after inserting any necessary
     * ancestor activity intents.
     */
    public TaskStackBuilder2 addIntent(Intent nextIntent) {
        ComponentName target = nextIntent.getComponent();
        if (target == null) {
            // The component is resolved only to look up parents, and nextIntent itself is stored
            // unchanged. If no activity resolves, no ancestors are added.
            target = nextIntent.resolveActivity(context.getPackageManager());
        }
        if (target != null) {
            addParentActivities(target);
        }
        intents.add(nextIntent);
        return this;
    }

    /**
     * Add ancestor activity intents for a target activity by its ComponentName.
     */
    public TaskStackBuilder2 addParentActivities(ComponentName target) {
        final int pos = intents.size();
        try {
            Intent parent = NavUtils.getParentActivityIntent(context, target);
            // Stops only when an activity declares no parent.
            while (parent != null) {
                // Each parent is inserted at the same index, so ancestors end up root-first. For C
                // with parent B and grandparent A, the list gains A and B, and then C is appended.
                intents.add(pos, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Parents inserted before the failure stay in the list.
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * Iterate over the intents added so far.
     */
    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    /**
     * Start the task stack constructed by this builder. The first Intent is started with
     * {@link Intent#FLAG_ACTIVITY_NEW_TASK}, {@link Intent#FLAG_ACTIVITY_CLEAR_TASK} and
     * {@link Intent#FLAG_ACTIVITY_TASK_ON_HOME} added.
     */
    public void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] intents = this.intents.toArray(new Intent[this.intents.size()]);
        // Copies the first intent so the stored one keeps its own flags and the builder can start
        // again. NEW_TASK with CLEAR_TASK replaces any existing task, and TASK_ON_HOME puts it
        // above the home screen.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        ContextCompat.startActivities(context, intents, null);
    }
}
