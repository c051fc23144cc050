/*
 * Binds a breach-details list item's views to a SpywareAreaViewModel, driven by a bitmask of
 * pending changes. Setting the view model, or a change in any of the nine observed LiveData
 * sources, sets one bit and schedules a rebind. executeBindings then takes and clears the mask and
 * rebuilds only the mapped LiveData whose bits are set. It re-registers them under local field ids
 * 0 to 8 and writes their current values into the views. Bits 0x1 to 0x100 belong to the observed
 * sources, 0x200 to the view model and 0x400 to a full refresh, so a new view model or
 * invalidateAll refreshes every view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.player.ViewBindings;
import co.peldator.android.R;
import spyware.ui.SpywareAreaViewModel;
import spyware.ui.ImageMapper;
import spyware.ui.ButtonTextMapper;
import spyware.ui.VirusFoundMapper;
import spyware.ui.TitleMapper;
import spyware.ui.IconResourceMapper;
import spyware.ui.SubtitleMapper;
import spyware.ui.DescriptionMapper;
import spyware.ui.ButtonColorMapper;

public class BreachDetailsBinding extends ListItemBinding {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so that
     * mapBindings collects them as slots 8, 9 and 10. The other slots are found through the views'
     * binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.appCompatImageView4, 9);
        sViewsWithIds.put(R.id.textView14, 10);
    }

    /**
     * Pending-change bitmask, read and written only inside synchronized(this). It starts at -1,
     * with every bit set, until the constructor's invalidateAll replaces it with 0x400.
     */
    public long dirtyFlags = -1L;

    public BreachDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the number of slots mapBindings fills. The private constructor casts each slot
        // by index to a widget type, so this count and the index order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BreachDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, one observable slot for each LiveData registered in
        // executeBindings under ids 0 to 8.
        super(bindingComponent, root, 9, (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5], (Barrier) bindings[8], (AppCompatButton) bindings[4],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (TextView) bindings[10], (AppCompatTextView) bindings[7]);
        // Clears the tags that mapBindings used to find the bound views, then stores this binding
        // on the root under R.id.dataBinding so it can be looked up from the view.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind; the 0x400 bit it sets makes executeBindings evaluate every
        // expression and apply the one-time outline clipping.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, because 0x400 alone is enough: every branch and every
     * setter guard in executeBindings includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model and sets bit 0x200, which is part of every mask in executeBindings, so all
     * mapped LiveData are rebuilt from the new model. It then notifies property id 64, the same id
     * that setVariable accepts.
     */
    @Override
    public void setViewModel(SpywareAreaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * Routes a change from a registered LiveData by the slot it was registered under in
     * executeBindings, so these case numbers must match those updateLiveDataRegistration calls.
     * For example, id 6 is spywareFound and id 8 is the button-color mapping. Unknown ids return
     * false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDetails((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelDetailsUsername((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelDetailsAccountDetails4((LiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelDetailsAccountDetails2((LiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelDetailsBreached((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelDetailsAccountDetails3((LiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelVirusFound((LiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelDetailsLeakedAddress((LiveData) object, fieldId);
            }
            case 8: {
                return onChangeViewModelDetailsBreachDate((LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler sets one bit, from 0x1 for field 0 up to 0x100 for field 8, and only for
     * BR._all, the field id used when a LiveData value changes. The bit is matched by the mask of
     * the same source in executeBindings.
     */
    private boolean onChangeViewModelDetails(LiveData ViewModelDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsUsername(LiveData ViewModelDetailsUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsAccountDetails4(LiveData ViewModelDetailsAccountDetails4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsAccountDetails2(LiveData ViewModelDetailsAccountDetails2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsBreached(LiveData ViewModelDetailsBreached, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsAccountDetails3(LiveData ViewModelDetailsAccountDetails3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is the one source observed directly from the view model rather than through a
     * Transformations.map mapping.
     */
    private boolean onChangeViewModelVirusFound(LiveData ViewModelVirusFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailsLeakedAddress(LiveData ViewModelDetailsLeakedAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100 is the highest source bit; 0x200 and 0x400 stay reserved for setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelDetailsBreachDate(LiveData ViewModelDetailsBreachDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock. A change that arrives during the bind
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpywareAreaViewModel viewModel = this.viewModel;
        Drawable image;
        String buttonText;
        String title;
        Integer iconResource;
        String subtitle;
        String description;
        int buttonColor;
        boolean detailLayoutFlag;
        boolean virusFound;

        // 0x7ff covers all eleven bits. When none is set, every value keeps its default and no
        // setter below runs, since each setter guard is a subset of these bits.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // A new mapped LiveData over viewModel.details is built on each pass, and
                // updateLiveDataRegistration moves slot 0's observer from the old one to the new
                // one. Its value may still be null right after creation, so the view gets null
                // until the mapping emits and field 0 sets bit 0x1.
                LiveData imageData = viewModel != null
                        ? Transformations.map(viewModel.details, new ImageMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(0, imageData);
                image = imageData != null ? (Drawable) imageData.getValue() : null;
            } else {
                image = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData buttonTextData = viewModel != null
                        ? Transformations.map(viewModel.details, new ButtonTextMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(1, buttonTextData);
                buttonText = buttonTextData != null ? (String) buttonTextData.getValue() : null;
            } else {
                buttonText = null;
            }
            // 0x604 is field 2's bit 0x4 plus the view-model and full-refresh bits. This value
            // drives detailLayout visibility, and safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData flagData = viewModel != null
                        ? Transformations.map(viewModel.details, new VirusFoundMapper()::apply) : null;
                updateLiveDataRegistration(2, flagData);
                detailLayoutFlag = ViewDataBinding.safeUnbox(flagData != null ? (Boolean) flagData.getValue() : null);
            } else {
                detailLayoutFlag = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData titleData = viewModel != null
                        ? Transformations.map(viewModel.details, new TitleMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(3, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData iconData = viewModel != null
                        ? Transformations.map(viewModel.details, new IconResourceMapper()::apply) : null;
                updateLiveDataRegistration(4, iconData);
                iconResource = iconData != null ? (Integer) iconData.getValue() : null;
            } else {
                iconResource = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData subtitleData = viewModel != null
                        ? Transformations.map(viewModel.details, new SubtitleMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(5, subtitleData);
                subtitle = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                // spywareFound is registered as it is, with no mapping, in slot 6; a null value
                // unboxes to false.
                LiveData<Boolean> viewModelVirusFound = viewModel != null ? viewModel.spywareFound : null;
                updateLiveDataRegistration(6, viewModelVirusFound);
                virusFound = ViewDataBinding.safeUnbox(viewModelVirusFound != null ? viewModelVirusFound.getValue() : null);
            } else {
                virusFound = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData descriptionData = viewModel != null
                        ? Transformations.map(viewModel.details, new DescriptionMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(7, descriptionData);
                description = descriptionData != null ? (String) descriptionData.getValue() : null;
            } else {
                description = null;
            }
            // 0x700 is 0x400 | 0x200 | 0x100, so a change in field 8 recolours the action button;
            // a null colour unboxes to 0.
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData colorData = viewModel != null
                        ? Transformations.map(viewModel.details, new ButtonColorMapper(viewModel)::apply) : null;
                updateLiveDataRegistration(8, colorData);
                buttonColor = ViewDataBinding.safeUnbox(colorData != null ? (Integer) colorData.getValue() : null);
            } else {
                buttonColor = 0;
            }
        } else {
            image = null;
            description = null;
            iconResource = null;
            subtitle = null;
            title = null;
            buttonText = null;
            buttonColor = 0;
            detailLayoutFlag = false;
            virusFound = false;
        }

        // Each setter uses the same guard as the value it reads, so a view is touched only when
        // its source, the view model or a full refresh changed. For example, a mask of 0x20 after
        // a subtitle change reaches only the two setText calls guarded by 0x620.
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, title);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewBindings.setErrorState(this.secondaryText, virusFound);
        }
        // The same subtitle value is written to both secondaryText and titleView.
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitle);
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.actionButton.setTextColor(buttonColor);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindings.setBackgroundRes(this.actionButton, iconResource);
        }
        // setClipToOutline exists from API 21. It depends on no data, so it runs only on a full
        // refresh.
        if ((dirtyFlags & 0x400L) != 0L && getBuildSdkInt() >= 21) {
            this.contentLayout.setClipToOutline(true);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindings.setVisible(this.detailLayout, detailLayoutFlag);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindings.setImage(this.iconView, image);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, description);
        }
    }

    /**
     * Only id 64, the id that setViewModel notifies, is accepted. Any other id returns false to
     * tell the caller that the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((SpywareAreaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
