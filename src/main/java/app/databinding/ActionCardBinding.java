/*
 * Holds the views of one checklist card and the setup item bound to it. The constructor receives
 * the views the layout produced, keeps eight of them as public fields and drops the rest. inflate
 * builds the binding from the item_checklist layout. Callers then pass a
 * CompleteSetupAdapter.CompleteSetupItem to setCardModel, which the concrete subclass implements.
 */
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
 * Field names differ from the constructor names: tvTitle is cardTitle, contentExpand is cardView,
 * tvSubtitle is textDescription, tvIgnore is textStage, tvOrderNum is textStep and tvSeverity
 * is textStepType.
 */
public abstract class ActionCardBinding extends ViewDataBinding {

    public final AppCompatButton btnAction;

    public final AppCompatTextView tvTitle;

    public final ConstraintLayout contentExpand;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatImageView imgIcon;

    public final AppCompatTextView tvIgnore;

    public final AppCompatTextView tvOrderNum;

    public final AppCompatTextView tvSeverity;

    protected CompleteSetupAdapter.CompleteSetupItem cardModel;


    /**
     * The card and cardTitleLayout views are accepted but not stored. They can only be reached
     * through the root view.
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
        this.btnAction = btnAction;
        this.tvTitle = cardTitle;
        this.contentExpand = cardView;
        this.tvSubtitle = textDescription;
        this.imgIcon = imagePermissionIcon;
        this.tvIgnore = textStage;
        this.tvOrderNum = textStep;
        this.tvSeverity = textStepType;
    }

    /**
     * Returns the cardModel field, which is null until it is assigned.
     */
    public CompleteSetupAdapter.CompleteSetupItem getCardModel() {
        return cardModel;
    }

    /**
     * Declared abstract, so the concrete binding decides how the item reaches the views.
     * getCardModel reads the cardModel field back.
     */
    public abstract void setCardModel(CompleteSetupAdapter.CompleteSetupItem CardModel);

    /**
     * Inflates item_checklist through the data binding library with no binding component, and
     * attaches the result to root only when attachToRoot is true.
     */
    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_checklist, root, attachToRoot, null);
    }
}
