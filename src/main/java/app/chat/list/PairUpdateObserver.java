/*
 * Keeps a combined Pair value in a MediatorLiveData up to date, with one observer class whose
 * variant names which half an update fills. Variants 0 and 1 build a pair of a time and a list,
 * and variants 2 and 3 a pair of license info and rating prompt. Each writes its own half and
 * copies the other from the current value, substituting a default when there is none.
 */
package app.chat.list;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;

import app.repository.LicenseInfo;
import app.repository.LicenseStatus;

import app.breach.model.UserProfile;

import co.peldator.android.common.RatingPrompt;

public final class PairUpdateObserver implements Observer {
    public final MediatorLiveData liveData;
    public final int variant;

    public PairUpdateObserver(MediatorLiveData mediatorLiveData, int i) {
        this.variant = i;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        List list;
        long time = 0L;
        MediatorLiveData mediatorLiveData = this.liveData;
        UserProfile userProfile;
        LicenseInfo licenseInfo;
        LicenseStatus licenseStatus;
        switch (this.variant) {
            // Stores the new list and keeps the earlier time; with no earlier value, or a null
            // time in it, the time becomes 0.
            case 0:
                list = (List) obj;
                Pair pair = (Pair) mediatorLiveData.getValue();
                if (pair != null) {
                    Long first = (Long) pair.getFirst();
                    if (first != null) {
                        time = first;
                    }
                }
                mediatorLiveData.setValue(new Pair(Long.valueOf(time), list));
                return;
            case 1:
                Long l = (Long) obj;
                Pair pair2 = (Pair) mediatorLiveData.getValue();
                if (pair2 != null) {
                    list = (List) pair2.getSecond();
                } else {
                    list = null;
                }
                Object items = list;
                // With no earlier list an empty list is used, so this variant never writes a null
                // second half.
                if (list == null) {
                    items = java.util.Collections.emptyList();
                }
                mediatorLiveData.setValue(new Pair(l, items));
                return;
            case 2:
                licenseInfo = (LicenseInfo) obj;
                Pair pair3 = (Pair) mediatorLiveData.getValue();
                Object ratingPrompt;
                if (pair3 != null) {
                    ratingPrompt = (RatingPrompt) pair3.getSecond();
                } else {
                    ratingPrompt = null;
                }
                // A missing prompt defaults to RatingPrompt.NO.
                if (ratingPrompt == null) {
                    ratingPrompt = RatingPrompt.NO;
                }
                mediatorLiveData.setValue(new Pair(licenseInfo, ratingPrompt));
                return;
            default:
                userProfile = (UserProfile) obj;
                Pair pair4 = (Pair) mediatorLiveData.getValue();
                if (pair4 == null) {
                    licenseInfo = null;
                } else {
                    licenseInfo = (LicenseInfo) pair4.getFirst();
                }
                // With no prior license info, a LicenseInfo with status NONE and every other field
                // null is built in its place.
                if (licenseInfo == null) {
                    licenseStatus = LicenseStatus.NONE;
                    licenseInfo = new LicenseInfo(licenseStatus, null, null, null, null, null, null, null);
                }
                Object prompt;
                if (userProfile != null) {
                    // The prompt half comes from the user profile's getCbtAccount value; a null
                    // profile or a null value gives RatingPrompt.NO.
                    prompt = userProfile.getCbtAccount();
                } else {
                    prompt = null;
                }
                if (prompt == null) {
                    prompt = RatingPrompt.NO;
                }
                mediatorLiveData.setValue(new Pair(licenseInfo, prompt));
                return;
        }
    }
}
