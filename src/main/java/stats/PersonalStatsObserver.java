/*
 * Receives a value from a LiveData source and turns it into a labelled FeatureStatItem. It stores
 * the item in the slot of the shared results array chosen by selector, then republishes the whole
 * array through the MediatorLiveData. Each selector writes one fixed index: 0 and 2 write slot 0,
 * 1 and 3 write slot 1, and the rest write slot 2. The value is cast to long, so the source must
 * emit Long; selector 0 reads it as milliseconds.
 */
package stats;

import kotlin.Pair;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.player.AppExtensionsKt;

import co.peldator.android.R;

import java.util.concurrent.TimeUnit;

public final class PersonalStatsObserver implements Observer {
    // which statistic slot this observer updates
    public final int selector;
    public final PersonalStatsViewModel owner;
    public final PersonalStatsViewModel.FeatureStatItem[] results;
    public final MediatorLiveData liveData;

    /**
     * Fixes selector at 0, so this observer formats durations into slot 0.
     */
    public
    
    PersonalStatsObserver(PersonalStatsViewModel owner, PersonalStatsViewModel.FeatureStatItem[] results, MediatorLiveData liveData) {

        this.selector = 0;
        this.owner = owner;
        this.results = results;
        this.liveData = liveData;
    }

    /**
     * Accepts any selector; values other than 0 to 3 fall to the default branch, which fills slot
     * 2.
     */
    public
    
    PersonalStatsObserver(PersonalStatsViewModel.FeatureStatItem[] results, PersonalStatsViewModel owner, MediatorLiveData liveData, int selector) {

        this.selector = selector;
        this.results = results;
        this.owner = owner;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.selector) {
            case 3:

                this.results[1] = new PersonalStatsViewModel.FeatureStatItem(AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_accounts_fixed), String.valueOf(value), (long) value);
                // Sets the same array instance again, so anything observing liveData sees every
                // slot filled so far, not just this one.
                this.liveData.setValue(this.results);
                return;
            case 2:

                this.results[0] = new PersonalStatsViewModel.FeatureStatItem(AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_accounts_found), String.valueOf(value), (long) value);
                this.liveData.setValue(this.results);
                return;
            case 1:

                this.results[1] = new PersonalStatsViewModel.FeatureStatItem(AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_locations), String.valueOf(value), (long) value);
                this.liveData.setValue(this.results);
                return;
            case 0:

                // show minutes below one hour, whole hours otherwise
                final long millis = (long) value;
                Pair<Integer, TimeUnit> pair2;
                // toHours truncates: 2,700,000 ms gives 0 hours, so it shows 45 minutes; 5,399,999
                // ms gives 1 hour, dropping the extra 29 minutes.
                if (TimeUnit.MILLISECONDS.toHours(millis) == 0L) {
                    pair2 = new Pair<>((int) TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MINUTES);
                } else {
                    pair2 = new Pair<>((int) TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.HOURS);
                }
                final String s = (pair2.getSecond() == TimeUnit.HOURS) ? AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_time_hours) : AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_time_minutes);
                // The display text is the count followed directly by the unit string. The numeric
                // field holds the truncated count, not the raw milliseconds.
                this.results[0] = new PersonalStatsViewModel.FeatureStatItem(AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_time), pair2.getFirst().intValue() + s, pair2.getFirst());
                this.liveData.setValue(this.results);
                return;
            default:

                // Every selector not matched above lands here and fills slot 2.
                this.results[2] = new PersonalStatsViewModel.FeatureStatItem(AppExtensionsKt.getAppString(this.owner, R.string.for_you_screen_personal_stats_accounts_archived), String.valueOf(value), (long) value);
                this.liveData.setValue(this.results);
        }
    }
}
