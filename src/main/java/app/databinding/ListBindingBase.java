/*
 * Abstract data-binding base for a screen that combines an AntivirusAreaVM and a
 * SpywareAreaViewModel with three nested bindings. headerSection, contentSection and footerSection
 * are child binding objects, so their views are reached through those objects rather than
 * directly. The constructor forwards to ViewDataBinding and stores the plain views and child
 * bindings. Each variable has its own getter and abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import antivirus.AntivirusAreaVM;
import spyware.ui.SpywareAreaViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * Unlike most sibling bases, these variable fields carry no m prefix. Each stays null until
     * its matching setter runs.
     */
    protected AntivirusAreaVM antivirus;

    protected SpywareAreaViewModel details;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final ImageView imageView;

    public final LottieStatusBinding headerSection;

    public final ListItemBinding contentSection;

    public final SingleButtonBinding footerSection;

    public final NestedScrollView scrollContainer;

    static {
        CLASS_INIT = 0;
    }

    /**
     * contentItem, footerContent and contentLayout land in contentSection, footerSection and
     * scrollContainer respectively. The positions of the arguments decide which section receives
     * which binding.
     */
    public ListBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        ImageView imageView,
        LottieStatusBinding headerSection,
        ListItemBinding contentItem,
        SingleButtonBinding footerContent,
        NestedScrollView contentLayout
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.headerSection = headerSection;
        this.contentSection = contentItem;
        this.footerSection = footerContent;
        this.scrollContainer = contentLayout;
    }

    public AntivirusAreaVM getAntivirus() {
        return antivirus;
    }

    public abstract void setAntivirus(AntivirusAreaVM item);

    public SpywareAreaViewModel getDetails() {
        return details;
    }

    public abstract void setDetails(SpywareAreaViewModel details);

}
