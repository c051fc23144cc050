/*
 * Looks up a work spec by mWorkSpecId through the WorkDatabase and registers it with the
 * SystemForegroundDispatcher when the spec is found and its b() check holds. Registration happens
 * while holding the lock on d: the spec is put into g under its id and added to h, and h is then
 * passed to i.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import e2.p_2;
import e2.q_2;
import e2.r_2;

public class NotifyWorkRunnable implements Runnable {

    public final SystemForegroundDispatcher mProcessor;

    public final WorkDatabase mWorkDatabase;

    public final String mWorkSpecId;

    public NotifyWorkRunnable(SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
        mProcessor = processor;
        mWorkDatabase = workDatabase;
        mWorkSpecId = workSpecId;
    }

    @Override
    public void run() {
        q_2 workSpecDao =  mWorkDatabase.H1();
        p_2 workSpec = ((r_2) workSpecDao).j(mWorkSpecId);
        // A missing spec (null) or one that fails b() leaves the dispatcher untouched.
        if (workSpec != null && workSpec.b()) {
            // Start tracking the work spec so its constraints are watched
            synchronized (mProcessor.d) {
                mProcessor.g.put(mWorkSpecId, workSpec);
                mProcessor.h.add(workSpec);
                mProcessor.i.b(mProcessor.h);
            }
        }
    }
}
