/*
 * Base binding for a loading overlay layout. It declares no view fields or binding variables, so
 * its layout is reached through ViewDataBinding members such as getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingOverlayBinding extends ViewDataBinding {
    public LoadingOverlayBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView backgroundImage, @NonNull LottieAnimationView lottieView, @NonNull TextView taglineText, @NonNull TextView taskMessage) {
        super(bindingComponent, root, localFieldCount);
    }
}
