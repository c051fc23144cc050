/*
 * Binds the antivirus scan screen to an AntivirusAreaVM held in statusModel. Most displayed values
 * come from mapping the view model's scanStatus LiveData through mapper objects: title, subtitle,
 * description, button text, color, icon and a virus-found flag. The hasVirus LiveData is read
 * directly. Each of these eight LiveData takes a local field slot from 0 to 7. When one changes,
 * onFieldChange sets its dirty bit, and executeBindings recomputes and writes only the views tied
 * to that bit. setViewModel sets bit 0x100 and invalidateAll sets 0x200, and each of these reaches
 * every block.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import android.view.View;

import androidx.lifecycle.LiveData;

import antivirus.AntivirusAreaVM;
import antivirus.ScanButtonColorMapper;
import antivirus.ScanButtonTextMapper;
import antivirus.ScanDescriptionMapper;
import antivirus.ScanSubtitleMapper;
import antivirus.ScanTitleMapper;
import antivirus.VirusFoundMapper;
import antivirus.VirusStatusIconMapper;
import app.player.ViewBindings;

public class FragmentScanBinding extends LottieStatusBinding  {

    /**
     * Views that have ids but no bound expressions, mapped to binding slots 7 to 11 so mapBindings
     * places them in the array handed to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.peldator.android.R.id.img_area_state, 7);
        sViewsWithIds.put(co.peldator.android.R.id.barrier, 8);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatImageView4, 9);
        sViewsWithIds.put(co.peldator.android.R.id.textView14, 10);
        sViewsWithIds.put(co.peldator.android.R.id.btn_more, 11);
    }
    /**
     * Bits 0x1 to 0x80 mark LiveData slots 0 to 7 as changed, 0x100 marks a new view model and
     * 0x200 a full refresh. The field starts with every bit set until invalidateAll overwrites it.
     */
    public long mDirtyFlags = -1L;

    public FragmentScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots: 0 to 6 hold views with bindings, and 7 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one for each LiveData slot registered in executeBindings.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the views that carry expressions have their layout tags cleared; the id-only views
        // from sViewsWithIds are not touched.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.detailText.setTag(null);
        this.captionText.setTag(null);
        // Attaches the binding to the root view and schedules the first full bind.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 button text, 1 virus-found
        // flag, 2 title, 3 icon, 4 subtitle, 5 hasVirus, 6 status text, 7 button color.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVirusFoundTitle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScanTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVirusFoundIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelScanSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHasVirus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelScanStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelScanButtonColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelScanButtonText, int fieldId) {
        // Each handler below marks only its own bit, and only for BR._all; other field ids return
        // false. Example: slot 2 (title) sets 0x4, which matches only mask 0x304, so the next pass
        // rewrites just titleText.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVirusFoundTitle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVirusFoundTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelScanTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVirusFoundIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVirusFoundIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelScanSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasVirus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasVirus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelScanStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanButtonColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScanButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AntivirusAreaVM ViewModel) {
        // Stores the view model. The mapped LiveData are not built until the next executeBindings,
        // where bit 0x100 opens every block.
        this.statusModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies with the id that setVariable accepts, then requests a rebind.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so changes made during the write phase start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AntivirusAreaVM viewModel = statusModel;
        java.lang.String viewModelScanTitleGetValue = null;
        java.lang.Integer viewModelVirusFoundIconGetValue = null;
        java.lang.String viewModelScanSubtitleGetValue = null;
        java.lang.String viewModelScanStatusTextGetValue = null;
        int viewModelScanButtonColorGetValue = 0;
        java.lang.String viewModelScanButtonTextGetValue = null;
        boolean virusFound = false;
        boolean virusFound1 = false;

        // 0x3ff is the union of all ten bits; with none set, nothing is recomputed or written.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Each mask joins one slot bit with 0x100 and 0x200. A block therefore runs when
                // its own LiveData changed, when the view model changed, or when everything was
                // invalidated.
                if ((dirtyFlags & 0x301L) != 0) {
                        LiveData viewModelScanButtonText = null;
                        // With a null view model the LiveData stays null, null is passed to
                        // updateLiveDataRegistration, and the button text stays null.
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the scan button text
                            viewModelScanButtonText = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new ScanButtonTextMapper(viewModel)::apply);
                        }
                        // Registers the mapped LiveData built on this run in slot 0, so changes to
                        // its value arrive through onFieldChange.
                        updateLiveDataRegistration(0, viewModelScanButtonText);


                        if (viewModelScanButtonText != null) {
                            viewModelScanButtonTextGetValue = (java.lang.String) viewModelScanButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        LiveData viewModelVirusFound = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the virus found flag
                            viewModelVirusFound = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new VirusFoundMapper()::apply);
                        }
                        updateLiveDataRegistration(1, viewModelVirusFound);


                        // safeUnbox turns a null LiveData or a null value into false.
                        virusFound = safeUnbox(viewModelVirusFound != null ? (java.lang.Boolean) viewModelVirusFound.getValue() : null);
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        LiveData viewModelScanTitle = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the scan title
                            viewModelScanTitle = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new ScanTitleMapper(viewModel)::apply);
                        }
                        updateLiveDataRegistration(2, viewModelScanTitle);


                        if (viewModelScanTitle != null) {
                            viewModelScanTitleGetValue = (java.lang.String) viewModelScanTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        LiveData viewModelVirusFoundIcon = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the virus status icon
                            viewModelVirusFoundIcon = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new VirusStatusIconMapper()::apply);
                        }
                        updateLiveDataRegistration(3, viewModelVirusFoundIcon);


                        if (viewModelVirusFoundIcon != null) {
                            viewModelVirusFoundIconGetValue = (java.lang.Integer) viewModelVirusFoundIcon.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        LiveData viewModelScanSubtitle = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the scan subtitle
                            viewModelScanSubtitle = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new ScanSubtitleMapper(viewModel)::apply);
                        }
                        updateLiveDataRegistration(4, viewModelScanSubtitle);


                        if (viewModelScanSubtitle != null) {
                            viewModelScanSubtitleGetValue = (java.lang.String) viewModelScanSubtitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        LiveData<java.lang.Boolean> viewModelHasVirus = null;
                        if(viewModel != null) {
                            // read viewModel.hasVirus
                            viewModelHasVirus = viewModel.hasVirus;
                        }
                        updateLiveDataRegistration(5, viewModelHasVirus);


                        // hasVirus is observed directly rather than mapped; a null view model,
                        // LiveData or value gives false.
                        virusFound1 = safeUnbox(viewModelHasVirus != null ? viewModelHasVirus.getValue() : null);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        LiveData viewModelScanStatusText = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the scan status text
                            viewModelScanStatusText = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new ScanDescriptionMapper(viewModel)::apply);
                        }
                        updateLiveDataRegistration(6, viewModelScanStatusText);


                        if (viewModelScanStatusText != null) {
                            viewModelScanStatusTextGetValue = (java.lang.String) viewModelScanStatusText.getValue();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        LiveData viewModelScanButtonColor = null;
                        if(viewModel != null) {
                            // map viewModel.scanStatus to the scan button color
                            viewModelScanButtonColor = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new ScanButtonColorMapper(viewModel)::apply);
                        }
                        updateLiveDataRegistration(7, viewModelScanButtonColor);


                        // A missing color unboxes to 0, which is then passed to setTextColor.
                        viewModelScanButtonColorGetValue = safeUnbox(viewModelScanButtonColor != null ? (java.lang.Integer) viewModelScanButtonColor.getValue() : null);
                }
        }
        // Write phase: each view is updated only under the mask used to compute its value, so
        // changes to unrelated LiveData leave it untouched.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelScanTitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // subtitleText takes its visibility from hasVirus (slot 5) but its text from the
            // subtitle mapping (slot 4), so a change to either one updates only one of the two.
            ViewBindings.setInvisible(this.subtitleText, virusFound1);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelScanSubtitleGetValue);
            // captionText shows the same subtitle string as subtitleText.
            TextViewBindingAdapter.setText(this.captionText, viewModelScanSubtitleGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // actionButton gets its text, color and icon from three separate slots: 0, 7 and 3.
            TextViewBindingAdapter.setText(this.actionButton, viewModelScanButtonTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.actionButton.setTextColor(viewModelScanButtonColorGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindings.setIcon(this.actionButton, viewModelVirusFoundIconGetValue);
        }
        // Applied only on a full invalidation because it does not depend on data; the SDK check
        // guards setClipToOutline, which needs API 21.
        if ((dirtyFlags & 0x200L) != 0 && getBuildSdkInt() >= 21) {
            this.contentLayout.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // footerLayout follows the mapped virus-found flag (slot 1), not hasVirus.
            ViewBindings.setVisible(this.footerLayout, virusFound);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelScanStatusTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing them. 0x200 is in every mask, so the next
                // pass rebuilds every mapping and rewrites every view, and it is the only bit that
                // applies clipToOutline.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 64 is accepted; every other id returns false.
        if (variableId == 64) {
            setViewModel((AntivirusAreaVM) variable);
        } else {
            return false;
        }
        return true;
    }
}
