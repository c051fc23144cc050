/*
 * Holds a text view from a video layout and a video URL string that a subclass binds through
 * setVideoUrl.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final AppCompatTextView txtBody;

    /**
     * Returned by getVideoUrl and null until assigned, so code that reads it must allow for null.
     */
    protected String videoUrl;

    public static final int DEFAULT_VISIBILITY = 0;

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Guideline guideline, Guideline listOptItem,
                              PlayerView btnSettings, AspectRatioFrameLayout aVideoView, AppCompatTextView homeToolbar) {
        // ViewDataBinding gets the root and the observed-field count first.
        super(_bindingComponent, _root, _localFieldCount);
        // txtBody takes the AppCompatTextView passed in as homeToolbar.
        this.txtBody = homeToolbar;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public abstract void setVideoUrl(String videoUrl);
}
