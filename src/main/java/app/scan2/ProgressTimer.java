/*
 * Timer that holds the state a ProgressTimerTask reads and advances: a handler bound to the
 * constructing thread's looper, a listener, the tick count, the period and the tick limit.
 */
package app.scan2;

import android.os.Handler;

import java.util.Timer;

public class ProgressTimer extends Timer {
    public Handler handler = new Handler();
    public TimerListener listener;
    public int elapsed = 0;
    public long period;
    public int maxTicks;

    public ProgressTimer(int maxTicks, long period, TimerListener listener) {
        this.maxTicks = maxTicks;
        this.period = period;
        this.listener = listener;
    }

    public interface TimerListener {

    }
}
