/*
 * Declares the data binding base for a toggle layout with a nested header binding, a Lottie
 * animation, a switch and three text views, bound to a BrowsingViewModel. Subclasses store the
 * model through setViewModel. getViewModel returns it, or null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.browsing.BrowsingViewModel;

public abstract class ToggleBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public final ListItemBinding3 header;

    public final AppCompatTextView subtitleView;

    public final SwitchCompat toggleSwitch;

    public final AppCompatTextView titleView;

    public final TextView statusText;
    protected BrowsingViewModel viewModel;

    public ToggleBinding(Object obj, View view, int i, ListItemBinding3 listItemBinding3, AppCompatTextView tvSubtitle, AppCompatTextView tvDescription, LottieAnimationView lottieAnimationView, SwitchCompat switchCompat, TextView tvFooter, AppCompatTextView tvSubtitleTwo) {
        // Fields are filled by position: tvSubtitleTwo becomes titleView, tvSubtitle becomes
        // subtitleView and tvFooter becomes statusText. tvDescription is not stored.
        super(obj, view, i);
        this.header = listItemBinding3;
        this.titleView = tvSubtitleTwo;
        this.animationView = lottieAnimationView;
        this.toggleSwitch = switchCompat;
        this.statusText = tvFooter;
        this.subtitleView = tvSubtitle;
    }

    public BrowsingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(final BrowsingViewModel viewModel);
}
