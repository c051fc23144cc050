/*
 * Binds one setup-checklist card to a CompleteSetupAdapter.CompleteSetupItem: title, subtitle,
 * description, action label, icon, order number and an optional ignore link. setCardModel sets bit
 * 0x1 and invalidateAll sets 0x2. When either bit is set, executeBindings reads every item field,
 * then sets extra bits on its local copy of the flags to decide which conditional values to
 * compute: the pending background, the order number text and the ignore visibility. Nothing is
 * observed, so changes inside an existing item show only after setCardModel or invalidateAll is
 * called again.
 */
package app.databinding;

import app.player.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class ItemDeviceBinding extends app.databinding.ActionCardBinding  {

    /**
     * Id-only views placed in binding slots 8 to 10 for mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.peldator.android.R.id.content_expand, 8);
        sViewsWithIds.put(co.peldator.android.R.id.bg_item, 9);
        sViewsWithIds.put(co.peldator.android.R.id.container_item, 10);
    }
    /**
     * 0x1 means a new card model and 0x2 a full refresh; higher bits are set only on the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Layout tags are cleared on the bound views; bg_item, container_item and content_expand
        // are not touched.
        this.btnAction.setTag(null);
        this.tvIgnore.setTag(null);
        this.tvOrderNum.setTag(null);
        this.imgIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSeverity.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardModel(app.checklist.CompleteSetupAdapter.CompleteSetupItem CardModel) {
        // Stores the item and requests a rebind; nothing from it reaches the views until
        // executeBindings runs.
        this.cardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.checklist.CompleteSetupAdapter.CompleteSetupItem cardModel = this.cardModel;
        android.graphics.drawable.Drawable pendingBackground = null;
        android.graphics.drawable.Drawable orderNumBackground = null;
        boolean cardModelNotDifficult = false;
        boolean ignoreVisible = false;
        java.lang.String cardModelActionLabel = null;
        java.lang.String orderNumText = null;
        java.lang.String cardModelSubtitle = null;
        boolean cardModelIsIgnored = false;
        java.lang.String cardModelTitle = null;
        String cardModelCardModelOrderNum = null;
        int cardModelIconRes = 0;
        float tvTitleViewAlphaCardModelIsIgnored1F05F = 0;
        boolean cardModelCanBeIgnored = false;
        java.lang.String cardModelSeverity = null;
        boolean cardModelIsCompleted = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Reads all item fields together. A null item leaves the texts null, the flags false
            // and iconRes 0.
            if (cardModel != null) {
                // read cardModel.actionLabel
                cardModelActionLabel = cardModel.buttonText;
                // read cardModel.canBeIgnored
                cardModelCanBeIgnored = cardModel.canBeIgnored;
                // read cardModel.title
                cardModelTitle = cardModel.title;
                // read cardModel.isIgnored
                cardModelIsIgnored = cardModel.isIgnored;
                // read cardModel.subtitle
                cardModelSubtitle = cardModel.subtitle;
                // read cardModel.severity
                cardModelSeverity = cardModel.description;
                // read cardModel.isCompleted
                cardModelIsCompleted = cardModel.isCompleted;
                // read cardModel.iconRes
                cardModelIconRes = cardModel.iconResId;
            }
            // canBeIgnored chooses bit 0x200 (true) or 0x100 (false); only 0x200 is read later, to
            // set cardModelNotDifficult.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardModelCanBeIgnored) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardModelIsIgnored) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(cardModelIsIgnored) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // An item that is not completed sets 0x40 and 0x400, which enable the pending
            // background and the numeric order text below. A completed item sets 0x80 and 0x800
            // instead, so both are skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardModelIsCompleted) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read cardModel.isIgnored ? 0.5f : 1f
                tvTitleViewAlphaCardModelIsIgnored1F05F = ((cardModelIsIgnored) ? (0.5f) : (1f));
        }
        // Pending background: bg_circle_dark_base_50 when the item is ignored,
        // bg_circle_purple_base otherwise.
        if ((dirtyFlags & 0x40L) != 0) {
                // read cardModel.isIgnored ? @drawable/bg_circle_dark_base_50 : @drawable/bg_circle_purple_base
                pendingBackground = AppCompatResources.getDrawable(this.tvOrderNum.getContext(), ((cardModelIsIgnored) ? (co.peldator.android.R.drawable.bg_circle_dark_base_50) : (co.peldator.android.R.drawable.bg_circle_purple_base)));
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read !cardModel.isDifficult
                cardModelNotDifficult = true;
        }
        // Uses pos as the text, or 0 when the item is null. Example: a null item is not completed,
        // so 0x400 is set and the card shows 0 on the purple circle.
        if ((dirtyFlags & 0x400L) != 0) {
                // read cardModel.orderNum
                cardModelCardModelOrderNum = java.lang.String.valueOf(cardModel != null ? cardModel.pos : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A completed card shows ic_check_green_base behind the general_empty_string text
                // instead of a number; other cards reuse pendingBackground and the pos text.
                // Example: pos 3, not completed and ignored gives 3 on bg_circle_dark_base_50.
                if(cardModelIsCompleted) {

                        // read @drawable/ic_check_green_base
                        orderNumBackground = AppCompatResources.getDrawable(this.tvOrderNum.getContext(), co.peldator.android.R.drawable.ic_check_green_base);
                }
                else {

                        orderNumBackground = pendingBackground;
                }

                // read cardModel.canBeIgnored ? !cardModel.isDifficult : false
                if(cardModelCanBeIgnored) {
                    // Trace: canBeIgnored true sets 0x200, which sets cardModelNotDifficult, so
                    // ignoreVisible becomes true. If canBeIgnored is false, ignoreVisible stays
                    // false, so tvIgnore follows canBeIgnored.
                    ignoreVisible = cardModelNotDifficult;
                }

                orderNumText = cardModelIsCompleted ? this.tvOrderNum.getResources().getString(co.peldator.android.R.string.general_empty_string) : cardModelCardModelOrderNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together whenever bit 0x1 or 0x2 is set; tvSeverity receives
            // the item's description field.
            TextViewBindingAdapter.setText(this.btnAction, cardModelActionLabel);
            ViewBindings.setVisible(this.tvIgnore, ignoreVisible);
            this.tvOrderNum.setBackground(orderNumBackground);
            TextViewBindingAdapter.setText(this.tvOrderNum, orderNumText);
            ViewBindings.setImageRes(this.imgIcon, cardModelIconRes);
            TextViewBindingAdapter.setText(this.tvSubtitle, cardModelSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, cardModelTitle);
            TextViewBindingAdapter.setText(this.tvSeverity, cardModelSeverity);
            // setAlpha needs API 11; the title dims to 0.5 for ignored cards and stays at 1
            // otherwise.
            if(getBuildSdkInt() >= 11) {
                this.tvTitle.setAlpha(tvTitleViewAlphaCardModelIsIgnored1F05F);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 29 is accepted, the same id passed to notifyPropertyChanged in setCardModel.
        if (variableId == 29) {
            setCardModel((app.checklist.CompleteSetupAdapter.CompleteSetupItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
