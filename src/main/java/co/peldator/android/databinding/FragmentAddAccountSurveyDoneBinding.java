package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.DialogActionsBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;

/**
 * Binding for a layout with no variables. Nothing is ever dirty except the initial pass requested
 * from the constructor.
 */
public class FragmentAddAccountSurveyDoneBinding extends DialogActionsBinding {
  public static final SparseIntArray idToIndex;

  static {
    // Keys are view ids and values are slots in the bindings array. Slot 0 is not in the map and
    // is passed as the container.
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.lottie_animation_process, 1);
    idToIndex.put(R.id.appCompatTextView24, 2);
    idToIndex.put(R.id.appCompatTextView25, 3);
    idToIndex.put(R.id.btn_done, 4);
  }

  public long dirtyFlags = -1L;

  public FragmentAddAccountSurveyDoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The slot count 5 must be one more than the largest index used (4).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndex));
  }

  @SuppressWarnings("this-escape")
  private FragmentAddAccountSurveyDoneBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // These casts depend on the slot numbers in idToIndex. Changing the layout ids without
    // updating both breaks the casts.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no views to update, so a pass only clears the pending flag.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    // Always false, because this binding has no observable fields (local field count 0).
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentAddAccountSurveyDoneBinding bind(View view) {
        return (FragmentAddAccountSurveyDoneBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_add_account_survey_done);
    }
}
