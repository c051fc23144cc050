/*
 * Lets an object receive the Android Activity it is attached to.
 */
package lifecycle;

import android.app.Activity;

public interface ActivityAware {
    void attach(Activity activity);
}
