package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.checklist.CompleteSetupAdapter;

/**
 * Field names differ from the constructor names: titleText is cardTitle, layoutRoot is cardView,
 * subtitleText is textDescription, statusText is textStage, detailText is textStep and footerText
 * is textStepType.
 */
public abstract class ActionCardBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleText;

    public final ConstraintLayout layoutRoot;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView statusText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView footerText;

    protected CompleteSetupAdapter.CompleteSetupItem cardModel;


    /**
     * card and cardTitleLayout are accepted but not kept as fields. Argument order must match the
     * subclass casts.
     */
    public ActionCardBinding(Object bindingComponent, View root, int localFieldCount
        , View card
        , AppCompatButton btnAction
        , AppCompatTextView cardTitle
        , ConstraintLayout cardTitleLayout
        , ConstraintLayout cardView
        , AppCompatTextView textDescription
        , AppCompatImageView imagePermissionIcon
        , AppCompatTextView textStage
        , AppCompatTextView textStep
        , AppCompatTextView textStepType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = btnAction;
        this.titleText = cardTitle;
        this.layoutRoot = cardView;
        this.subtitleText = textDescription;
        this.iconImage = imagePermissionIcon;
        this.statusText = textStage;
        this.detailText = textStep;
        this.footerText = textStepType;
    }

    public CompleteSetupAdapter.CompleteSetupItem getCardModel() {
        return cardModel;
    }

    public abstract void setCardModel(CompleteSetupAdapter.CompleteSetupItem CardModel);

    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_checklist, root, attachToRoot, null);
    }
}
