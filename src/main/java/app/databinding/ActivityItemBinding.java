/*
 * Binds one scan-list row (a LinearLayoutCompat root, a Lottie animation view and a status text)
 * to an AntivirusScanVM.ScanningBlockStatus. setScanItem or invalidateAll sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits, reads the item's uiItem and
 * statusPair LiveData, and writes only the views whose bits are set. Both LiveData are registered
 * as local fields 0 and 1, so their changes come back through onFieldChange, set bit 0x1 or 0x2,
 * and lead to a partial rebind. The dirty bits are read and written only under the binding's own
 * lock.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.Objects;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

public class ActivityItemBinding extends app.databinding.ScanItemBinding  {

    // views
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * Dirty bits: 0x1 means uiItem changed, 0x2 statusPair changed, 0x4 scanItem replaced and 0x8
     * a full refresh. The field starts with every bit set, and the constructor's invalidateAll
     * overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into slots 0 to 2 (root layout, animation, status
        // text), which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, matching the two LiveData slots later
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        // Clears the layout tags on each bound view once it has been mapped.
        this.rootLayout.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.statusText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; no view shows item data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x8 alone falls inside both masks 0xd
                // and 0xe, so every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet bound, means the views are
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setScanItem(AntivirusScanVM.ScanningBlockStatus ScanItem) {
        // Only the reference is stored here; the LiveData registrations move to the new item's
        // LiveData during the next executeBindings.
        this.scanItem = ScanItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies with the same id that setVariable accepts, then requests a rebind so that bit
        // 0x4 is acted on.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is uiItem and 1
        // is statusPair.
        switch (localFieldId) {
            case 0 :
                return onChangeScanItemStatus((androidx.lifecycle.LiveData<AntivirusScanVM.BlockStatusUiItem>) object, fieldId);
            case 1 :
                return onChangeScanItemCurrentStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanItemStatus(androidx.lifecycle.LiveData<AntivirusScanVM.BlockStatusUiItem> ScanItemStatus, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; any other field id returns false and
        // leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanItemCurrentStatus(androidx.lifecycle.MutableLiveData ScanItemCurrentStatus, int fieldId) {
        // Same rule for statusPair, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change that arrives while the views are
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once into a local so the whole pass uses one reference.
        AntivirusScanVM.ScanningBlockStatus scanItem = this.scanItem;
        AntivirusScanVM.BlockStatusUiItem scanItemViewStatus = null;
        kotlin.Pair scanItemViewCurrentStatusGetValue = null;
        AntivirusScanVM.ScanningBlockStatus.BlockStatus scanItemViewCurrentStatusGetValueB = null;
        androidx.lifecycle.LiveData<AntivirusScanVM.BlockStatusUiItem> scanItemStatus = null;
        boolean scanItemViewCurrentStatusGetValueBBl1Args = false;
        java.lang.String scanItemViewStatusGetValueA = null;
        int statusTextColor = 0;
        android.graphics.drawable.Drawable scanItemViewStatusGetValueB = null;
        androidx.lifecycle.LiveData scanItemCurrentStatus = null;
        android.graphics.drawable.Drawable itemBackground = null;
        int scanItemViewCurrentStatusGetValueBIsIdleViewInvisibleViewVisible = 0;

        // 0xf covers every source bit; when none is set, nothing is computed and both write blocks
        // below are skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd (item replaced, uiItem changed, full refresh) recomputes text and icon.
                // Example: if only statusPair changes, bit 0x2 is set, 0x2 & 0xd is 0, and this
                // block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if(scanItem != null) {
                            // read ScanItem.status
                            scanItemStatus = scanItem.uiItem;
                        }
                        // Re-registers slot 0 on each run of this block, so after setScanItem the
                        // new item's uiItem is the one observed.
                        updateLiveDataRegistration(0, scanItemStatus);


                        if (scanItemStatus != null) {
                            // read ScanItem.status.getValue()
                            scanItemViewStatus = scanItemStatus.getValue();
                        }


                        // A null item, LiveData or current value leaves text and icon null, and
                        // the icon branch below then treats the row as having no icon.
                        if (scanItemViewStatus != null) {
                            // read ScanItem.status.getValue().text
                            scanItemViewStatusGetValueA = scanItemViewStatus.text;
                            // read ScanItem.status.getValue().icon
                            scanItemViewStatusGetValueB = scanItemViewStatus.icon;
                        }
                }
                // Mask 0xe (item replaced, statusPair changed, full refresh) recomputes the
                // idle-dependent look.
                if ((dirtyFlags & 0xeL) != 0) {
                        if(scanItem != null) {
                            // read ScanItem.currentStatus
                            scanItemCurrentStatus = scanItem.statusPair;
                        }
                        updateLiveDataRegistration(1, scanItemCurrentStatus);


                        if (scanItemCurrentStatus != null) {
                            // read ScanItem.currentStatus.getValue()
                            scanItemViewCurrentStatusGetValue = (kotlin.Pair) scanItemCurrentStatus.getValue();
                        }


                        // statusPair holds a kotlin.Pair, and only its second element, a
                        // BlockStatus, is used here.
                        if (scanItemViewCurrentStatusGetValue != null) {
                            // read ScanItem.currentStatus.getValue().b
                            scanItemViewCurrentStatusGetValueB = (AntivirusScanVM.ScanningBlockStatus.BlockStatus) scanItemViewCurrentStatusGetValue.getSecond();
                        }
                        // isIdle stays false when the pair or its second element is null, so a
                        // missing status shows the animation and the resources without the _50
                        // suffix.
                        if (scanItemViewCurrentStatusGetValueB != null) {
                            scanItemViewCurrentStatusGetValueBBl1Args = scanItemViewCurrentStatusGetValueB.isIdle();
                        }
                    // Example: isIdle true gives an INVISIBLE animation, the
                    // bg_corners_small_white_50 background and the blue_dark_base_50 text color.
                    // False gives VISIBLE, bg_corners_small_white and blue_dark_base.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(scanItemViewCurrentStatusGetValueBBl1Args) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                        }
                    }


                        // read ScanItem.currentStatus.getValue().b.isIdle() ? View.INVISIBLE : View.VISIBLE
                        scanItemViewCurrentStatusGetValueBIsIdleViewInvisibleViewVisible = ((scanItemViewCurrentStatusGetValueBBl1Args) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read ScanItem.currentStatus.getValue().b.isIdle() ? @drawable/bg_corners_small_white_50 : @drawable/bg_corners_small_white
                        itemBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), scanItemViewCurrentStatusGetValueBBl1Args ? R.drawable.bg_corners_small_white_50 : R.drawable.bg_corners_small_white);
                        // read ScanItem.currentStatus.getValue().b.isIdle() ? @color/blue_dark_base_50 : @color/blue_dark_base
                        statusTextColor = getColorFromResource(this.statusText, ((scanItemViewCurrentStatusGetValueBBl1Args) ? (R.color.blue_dark_base_50) : (R.color.blue_dark_base)));
                }
        }
        // Writes the three idle-dependent values computed above; outside mask 0xe these views keep
        // their previous state.
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setBackground(itemBackground);
            this.animationView.setVisibility(scanItemViewCurrentStatusGetValueBIsIdleViewInvisibleViewVisible);
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LottieAnimationView view = this.animationView;
            // Skips the update when the view already holds an equal drawable, including when both
            // are null, so repeat binds with the same icon leave the view alone.
            if (!Objects.equals(view.getDrawable(), scanItemViewStatusGetValueB)) {
                if (scanItemViewStatusGetValueB == null) {
                    // no icon yet: show the progress animation
                    view.setAnimation("progress_1.json");
                } else {
                    // Glide loads the Drawable into the Lottie view with disk caching set to ALL
                    // and a 100 ms cross-fade factory whose cross-fade is disabled.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).asDrawable()
                            .load(scanItemViewStatusGetValueB).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
                    TransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.transition(new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(false).build());
                    requestBuilder.transition(transitionOptions).into(view);
                }
            }
            // Runs even when the icon is unchanged, so the text always follows the current uiItem
            // value.
            TextViewBindingAdapter.setText(this.statusText, scanItemViewStatusGetValueA);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (variableId == 29) {
            setScanItem((AntivirusScanVM.ScanningBlockStatus) variable);
        } else {
            return false;
        }
        return true;
    }
}
