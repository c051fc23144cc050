/*
 * On each timer run, posts a step to the timer's handler that reports the owner's counts and last
 * message to the callback of the LegacyScanner.Hack listener, passing the tick count as progress.
 * It then advances the tick and cancels the timer once the tick reaches maxTicks, or at once when
 * no listener is set.
 */
package app.scan2;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final ProgressTimer timer;

    public ProgressTimerTask(ProgressTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.handler.post(new Runnable() {
            @Override
            public void run() {
                if (timer.listener != null) {
                    int elapsed = timer.elapsed;
                    // The listener must be a LegacyScanner.Hack; the TimerListener interface
                    // itself declares nothing to call.
                    LegacyScanner.Hack hack = (LegacyScanner.Hack) timer.listener;
                    hack.callback.onCountChanged(hack.owner.successCount, hack.owner.pendingCount);
                    hack.callback.onPackageProgress(hack.owner.failureCount, hack.owner.lastMessage, elapsed);
                    ++timer.elapsed;
                    // With maxTicks 3 and elapsed starting at 0, ticks 0, 1 and 2 are reported,
                    // and the third run cancels the timer.
                    if (timer.elapsed == timer.maxTicks) {
                        timer.cancel();
                    }
                } else {
                    timer.cancel();
                }
            }
        });
    }
}
