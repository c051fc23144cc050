/*
 * Holds typed references to the views of a player screen layout so subclasses can bind data to
 * them: a bottom sheet, main and chat fragment containers, the player view with its aspect-ratio
 * container, a cover image and a stroke frame. Each field is final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class AbstractPlayerBinding extends ViewDataBinding {
    public final ConstraintLayout bottomSheet;
    public final FragmentContainerView chatContainer;
    public final FragmentContainerView mainContainer;
    public final PlayerView playerView;
    public final AspectRatioFrameLayout playerContainer;
    public final AppCompatImageView playerCover;
    public final FrameLayout playerStroke;

    public AbstractPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout bottomSheet
            , FragmentContainerView chatContainer
            , FragmentContainerView mainContainer
            , PlayerView playerView
            , AspectRatioFrameLayout playerContainer
            , AppCompatImageView playerCover
            , FrameLayout playerStroke
    ) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding, which drives rebinding; the view references are then stored as passed
        // in.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.chatContainer = chatContainer;
        this.mainContainer = mainContainer;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
        this.playerCover = playerCover;
        this.playerStroke = playerStroke;
    }
}
