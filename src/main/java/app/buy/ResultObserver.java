/*
 * Feeds a MediatorLiveData with one shared price wrapper. Code 0 stores an incoming option list in
 * it, any other code stores the trial flag, and each update republishes the same wrapper object.
 * Observers therefore see the latest value of both fields, with a field whose source has not yet
 * emitted left as it was.
 */
package app.buy;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import co.peldator.android.ui.buy.BuyNowFragment;

import java.util.List;

public final class ResultObserver implements Observer {
    public final int action;
    public final BuyNowFragment.BuyNowPriceWrapper priceWrapper;
    public final MediatorLiveData mediatorLiveData;

    public ResultObserver(BuyNowFragment.BuyNowPriceWrapper buyNowPriceWrapper, MediatorLiveData mediatorLiveData,
            int i) {
        this.action = i;
        this.priceWrapper = buyNowPriceWrapper;
        this.mediatorLiveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                MutableLiveData liveData = mediatorLiveData;
                priceWrapper.items = (List) obj;
                liveData.setValue(priceWrapper);
                return;
            }
            default: {
                MutableLiveData liveData = mediatorLiveData;
                Boolean canStartTrial = (Boolean) obj;
                priceWrapper.canStartTrial = canStartTrial;
                liveData.setValue(priceWrapper);
                return;
            }
        }
    }
}
