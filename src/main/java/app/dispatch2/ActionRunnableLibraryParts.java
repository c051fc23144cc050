package app.dispatch2;

// R8-merged library internals that stood in app/dispatch2/ActionRunnable: id 0 (Room's
// invalidation-tracker reset; no constructor sets it) and ids 11 to 22 (a task worker's queue, a
// refresh controller, an event dispatcher, MediaCodec start, ExoPlayer control and video surface
// views, Firebase Installations, Pushwoosh rich media and in-app views). Nothing in the app builds
// them and their library classes are not in the repo. Moved here verbatim; this file stays on
// left-out.txt. ActionRunnable keeps ids 1 to 10 (screens' deferred actions and the hide-keyboard
// action of postLayout).

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;
import app.billing.repository.TaskDispatcher;
import worker.TaskWorker;
import core.RefreshController;
import events.EventCallback;
import events.EventDispatcher;
import events.EventListener;
import video.VideoSurfaceView;
import com.pushwoosh.inapp.view.RichMediaWebActivity;
import java.util.Arrays;

final class ActionRunnable implements Runnable {

    public final int actionId;
    public final Object target;

    public ActionRunnable(TaskWorker target) { this.actionId = 11; this.target = target; }
    public ActionRunnable(RefreshController target) { this.actionId = 12; this.target = target; }
    public ActionRunnable(EventDispatcher.PendingEvent target) { this.actionId = 13; this.target = target; }
    public ActionRunnable(EventCallback target) { this.actionId = 14; this.target = target; }
    public ActionRunnable(MediaCodec target) { this.actionId = 15; this.target = target; }
    public ActionRunnable(com.google.android.exoplayer2.ui.b_2 target) { this.actionId = 16; this.target = target; }
    public ActionRunnable(VideoSurfaceView target) { this.actionId = 17; this.target = target; }
    public ActionRunnable(com.google.firebase.installations.a_2 target) { this.actionId = 18; this.target = target; }
    public ActionRunnable(RichMediaWebActivity target) { this.actionId = 19; this.target = target; }
    public ActionRunnable(com.pushwoosh.inapp.view.f target) { this.actionId = 20; this.target = target; }
    public ActionRunnable(com.pushwoosh.inapp.view.c_2 target) { this.actionId = 21; this.target = target; }
    public ActionRunnable(com.pushwoosh.internal.utils.a_2 target) { this.actionId = 22; this.target = target; }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                ChatRepoImpl repo = (ChatRepoImpl) target;
                // The repository is locked before its tracker. Code elsewhere that takes both
                // locks in the opposite order could deadlock against this.
                synchronized (repo) {
                    repo.initialized = false;
                    ChatRepoImpl.StateTracker tracker = repo.stateTracker;
                    // reset all trigger states and request a resync
                    synchronized (tracker) {
                        Arrays.fill(tracker.triggerStates, false);
                        tracker.needsSync = true;
                    }
                }

                return;
            }
            case 11: {
                TaskWorker worker = (TaskWorker) target;
                // Posts the dispatcher instead of running it here, so it runs whenever the
                // worker's queue handles it.
                worker.queue.post(new TaskDispatcher(worker));
                return;
            }
            case 12: {
                RefreshController controller = (RefreshController) target;
                controller.refresh();
                return;
            }
            case 13: {
                EventDispatcher.PendingEvent pending = (EventDispatcher.PendingEvent) target;
                // The dispatched flag makes delivery happen at most once. A second run of the same
                // pending event is a no-op.
                if (!pending.dispatched) {
                    EventListener listener = pending.listener;
                    if (listener != null) {
                        listener.onEvent(pending.event);
                    }
                    // The event is removed and marked dispatched even when it has no listener, so
                    // it never stays pending.
                    pending.this$0.pendingEvents.remove(pending);
                    pending.dispatched = true;
                }

                return;
            }
            case 14: {
                EventCallback callback = (EventCallback) target;
                // Completes the callback with a null result.
                callback.onResult(null);
                return;
            }
            case 15: {
                MediaCodec codec = (MediaCodec) target;
                codec.start();
                return;
            }
            case 16: {
                com.google.android.exoplayer2.ui.b_2 controlView = (com.google.android.exoplayer2.ui.b_2) target;
                controlView.g(false);
                return;
            }
            case 17: {
                VideoSurfaceView view = (VideoSurfaceView) target;
                Surface surface = view.surface;
                // notify listeners, then release the surface and its texture
                if (surface != null) {
                    // Listeners are told before the surface is released, while it is still valid.
                    for (VideoSurfaceView.SurfaceListener listener : view.listeners) {
                        listener.onSurfaceReleased(surface);
                    }
                }

                SurfaceTexture texture = view.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                // Nulling both fields makes a repeated run skip every release call.
                view.surfaceTexture = null;
                view.surface = null;
                return;
            }
            case 18: {
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                installations.a(false);
                return;
            }
            case 19: {
                RichMediaWebActivity activity = (RichMediaWebActivity) target;
                RichMediaWebActivity.d(activity);
                return;
            }
            case 20: {
                com.pushwoosh.inapp.view.f view = (com.pushwoosh.inapp.view.f) target;
                com.pushwoosh.inapp.view.f.a(view);
                return;
            }
            case 21: {
                com.pushwoosh.inapp.view.c_2 view = (com.pushwoosh.inapp.view.c_2) target;
                view.close();
                return;
            }
            // Handles id 22 and any id without its own case. Any other target type fails the cast.
            default:
                com.pushwoosh.internal.utils.a_2.a((com.pushwoosh.internal.utils.a_2) target);
                return;
        }
    }
}
