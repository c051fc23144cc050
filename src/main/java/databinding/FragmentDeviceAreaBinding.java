package databinding;

import app.databinding.SingleButtonBinding;
import app.databinding.ListItemBinding;
import app.databinding.LottieStatusBinding;
import app.databinding.ListBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import antivirus.AntivirusAreaVM;
import spyware.ui.SpywareAreaViewModel;

/**
 * Screen binding hosting three included sections. Bits 0x1, 0x2 and 0x4 mark a section change, 0x8
 * a new antivirus model, 0x10 new details and 0x20 a full invalidation.
 */
public class FragmentDeviceAreaBinding extends ListBindingBase {

    public long dirtyFlags = -1;

    /**
     * Nine slots: the root at 0, the container at 1, the includes at 2 to 4 and plain views at 5
     * to 8.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // The includes sit inside slot 1. Names, slot indices and layout ids are matched by
        // position, so the three arrays must keep the same length and order.
        includes.setIncludes(1, new String[] {"layout_device_area_antivirus", "layout_device_area_spyware", "layout_device_area_survey"},
                        new int[] {2, 3, 4},
                        new int[] {co.peldator.android.R.layout.layout_device_area_antivirus, co.peldator.android.R.layout.layout_device_area_spyware, co.peldator.android.R.layout.layout_device_area_survey});
        viewIdIndex.put(co.peldator.android.R.id.content_scroll, 5);
        viewIdIndex.put(co.peldator.android.R.id.btnPopBack, 6);
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView16, 7);
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView17, 8);
    }

    private static Object[] views(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 9, includes,
            viewIdIndex);
    }

    public FragmentDeviceAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root));
    }

    private FragmentDeviceAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 3,
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[8],
            (ImageView) bindings[6],
            (LottieStatusBinding) bindings[2],
            (ListItemBinding) bindings[3],
            (SingleButtonBinding) bindings[4],
            (NestedScrollView) bindings[5]);
        // Links each included binding to this one, so rebind requests from a section are routed
        // through this parent.
        ViewDataBinding header = this.headerSection;
        if (header != null) {
            setContainedBinding(header);
        }
        ViewDataBinding content = this.contentSection;
        if (content != null) {
            setContainedBinding(content);
        }
        ViewDataBinding footer = this.footerSection;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any section has unbound changes.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sections are invalidated too, so a full rebind refreshes every one of them.
            dirtyFlags = 0x20L;
        }
        headerSection.invalidateAll();
        contentSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentSection((ListItemBinding) object, fieldId);
            case 1 :
                return onChangeFooterSection((SingleButtonBinding) object, fieldId);
            case 2 :
                return onChangeHeaderSection((LottieStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentSection(ListItemBinding contentSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooterSection(SingleButtonBinding footerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderSection(LottieStatusBinding headerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sections get the same owner so LiveData in their own expressions is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        contentSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setAntivirus(AntivirusAreaVM item) {
        this.antivirus = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setDetails(SpywareAreaViewModel details) {
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AntivirusAreaVM itemModel = antivirus;
        SpywareAreaViewModel detailsModel = details;
        long detailsDirty = dirtyFlags & 0x30L;
        // Mask 0x28 means antivirus set or full invalidation, and 0x30 means details set or full
        // invalidation. The footer never receives a model here.
        if ((dirtyFlags & 0x28L) != 0) {
            headerSection.setViewModel(itemModel);
        }
        if (detailsDirty != 0) {
            contentSection.setViewModel(detailsModel);
        }
        // Sections are executed on every pass, even when this binding had nothing dirty. They run
        // in the order header, content, footer.
        executeBindingsOn(headerSection);
        executeBindingsOn(contentSection);
        executeBindingsOn(footerSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            setAntivirus((AntivirusAreaVM) variable);
        } else if (variableId == 55) {
            setDetails((SpywareAreaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentDeviceAreaBinding bind(View view) {
        return (FragmentDeviceAreaBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_device_area);
    }
}
