/*
 * Holds typed references to the views of a breach-list screen layout, so callers reach them
 * through fields instead of looking them up by id. A subclass supplies the views through the
 * constructor. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores the views in final public fields. The class is abstract, so
 * instances come only from such a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityBreachListBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer below; being static final, it cannot change after class
     * initialization.
     */
    public static final int defaultIndex;
    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final LottieAnimationView lottieAnimation;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    static {
        defaultIndex = 0;
    }

    public ActivityBreachListBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppBarLayout appBarLayout,
                                     ImageView imageView,
                                     CollapsingToolbarLayout collapsingToolbar,
                                     ConstraintLayout constraintLayout,
                                     LottieAnimationView lottieAnimation,
                                     CoordinatorLayout coordinatorLayout,
                                     RecyclerView recyclerView,
                                     Toolbar toolbar,
                                     AppCompatTextView titleText,
                                     AppCompatTextView extraText,
                                     AppCompatTextView subtitleText) {
        // The super call must come first, so the view fields are assigned only after
        // ViewDataBinding has been set up with the root view; being final, each field is set
        // exactly once, here.
        super(bindingComponent, root, localFieldCount);

        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.lottieAnimation = lottieAnimation;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
