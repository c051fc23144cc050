/*
 * Scheduled work that runs only while the fragment is still added. It expands the first unfinished
 * setup block in the checklist and plays the fragment's Lottie animation up to a given fraction.
 * The block list and the progress numbers are captured at construction, so it acts on them as they
 * were when it was created.
 */
package app.checklist;

import app.dashboard.CompleteSetupBlock;

import co.peldator.android.ui.recommendation.checklist.ChecklistFragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChecklistProgressRunnable implements Runnable {
    public final ChecklistFragment fragment;
    public final ArrayList list;
    public final int progressValue;
    public final int progressMax;

    public ChecklistProgressRunnable(ChecklistFragment checklistFragment, ArrayList arrayList, int i, int i2) {
        this.fragment = checklistFragment;
        this.list = arrayList;
        this.progressValue = i;
        this.progressMax = i2;
    }

    @Override
    public final void run() {
        ChecklistFragment checklistFragment = this.fragment;
        List list = this.list;
        int i = this.progressValue;
        int i2 = this.progressMax;
        // When the fragment is no longer added, nothing runs, so neither its adapter nor its view
        // binding is touched.
        if (checklistFragment.isAdded()) {
            Iterator it = list.iterator();
            boolean z = false;
            // index of the first unfinished block, -1 if all are finished
            int i3 = 0;
            while (true) {
                if (!it.hasNext()) {
                    // For blocks [finished, finished, unfinished] the loop breaks at index 2; when
                    // all are finished it ends with -1.
                    i3 = -1;
                    break;
                }
                if (!((CompleteSetupBlock) it.next()).isFinished) {
                    break;
                }
                i3++;
            }
            CompleteSetupAdapter completeSetupAdapter = checklistFragment.getAdapter();
            if (completeSetupAdapter.expandedPosition == i3) {
                z = true;
            }
            // expandItem is called only when the target differs from the currently expanded
            // position; -1 is passed through as is when every block is finished.
            if (!z) {
                completeSetupAdapter.expandItem(i3);
            }
            LottieAnimationView lottieAnimationView = checklistFragment.getBind().lottieAnimation;
            // Stops the animation at a fraction of its length: 3 of 5 gives 0.6, so playback ends
            // 60% through.
            lottieAnimationView.setMaxProgress(((float) i) / ((float) i2));
            lottieAnimationView.playAnimation();
        }
    }
}
