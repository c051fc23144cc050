package work.constraints;

import android.content.Context;

import app.constraints.e_2;
import app.constraints.f;
import app.constraints.g_2;
import app.constraints.h;

import e2.p_2;

import u1.i_2;

/** Coordinates constraint controllers and the work they track. */
public class WorkConstraintsTracker implements b2.c_2.a_2 {
	public static final String d = i_2.e("WorkConstraintsTracker");

	public final b2.c_2[] b;
	public final a2.c_2 a;
	public final Object c;

	/**
	 * @param context The context whose application context the controllers use.
	 */
	public WorkConstraintsTracker(Context context, h2.a_2 trackerConfig, a2.c_2 controller) {
		Context appContext = context.getApplicationContext();
		this.a = controller;
		// Order matters for logging: a() names the first controller in this array that constrains
		// the work.
		b = new b2.c_2[]{
				new b2.a_2(appContext, trackerConfig),
				new b2.b_2(appContext, trackerConfig),
				new h(appContext, trackerConfig),
				new b2.d_2(appContext, trackerConfig),
				new g_2(appContext, trackerConfig),
				new f(appContext, trackerConfig),
				new e_2(appContext, trackerConfig)
		};
		// One lock guards a(), b() and c(), so a check never sees a half-replaced work set.
		c = new Object();
	}

	/**
	 * Checks if the given work can be scheduled right now, given the current state of the world.
	 *
	 * @param workSpecId The id of the work to check.
	 * @return {@code true} if the work can be started.
	 */
	public boolean a(String workSpecId) {
		synchronized (c) {
			for (b2.c_2 tracker : b) {
				Object state = tracker.b;
				// A controller with null state never blocks work. One match is enough to return
				// false.
				if (state != null && tracker.c(state) && tracker.a.contains(workSpecId)) {
					i_2.c().a(d, String.format("Work %s constrained by %s",
							workSpecId,
							tracker.getClass().getSimpleName()));
					return false;

				}
			}

			return true;
		}
	}

	/**
	 * Used to replace the work being listened to for constraints.
	 *
	 * @param workSpecs The work to track.
	 */
	public void b(Iterable<p_2> workSpecs) {
		// Every controller is detached before any work set is replaced and reattached only
		// afterwards. The d checks skip controllers already in the wanted state.
		synchronized (c) {
			// Stop tracking any current constraints.
			for (b2.c_2 tracker : b) {
				if (tracker.d != null) {
					tracker.d = null;
					tracker.e(null, tracker.b);
				}
			}
			// Replace current work.
			for (b2.c_2 tracker : b) {
				tracker.d(workSpecs);
			}
			// Start tracking any constraints as necessary.
			for (b2.c_2 tracker : b) {
				if (tracker.d != this) {
					tracker.d = this;
					tracker.e(this, tracker.b);
				}
			}
		}
	}

	/** Resets this tracker so that no work is being listened to */
	public void c() {
		synchronized (c) {
			for (b2.c_2 tracker : b) {
				// Controllers holding no work are skipped, so they get no clear or callback.
				if (!tracker.a.isEmpty()) {
					tracker.a.clear();
					tracker.c.b(tracker);
				}
			}
		}
	}

}
