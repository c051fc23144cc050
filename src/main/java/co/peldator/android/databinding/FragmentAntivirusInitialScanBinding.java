package co.peldator.android.databinding;

import app.databinding.LottieActionsBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.R;

public class FragmentAntivirusInitialScanBinding extends LottieActionsBinding
{
  /**
   * Maps view ids to slots in the six-entry bindings array. Slots 0 and 1 are not listed here.
   */
  public static final SparseIntArray VIEW_ID_INDEX;

  /**
   * Starts with every bit set so the first pass of k refreshes everything. Bit 1 marks text and
   * bit 2 marks a full refresh.
   */
  public long dirtyFlags = -1;

  static
  {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_INDEX = sparseIntArray;
    sparseIntArray.put ( R.id.lottie_animation, 2 );
    sparseIntArray.put ( co.peldator.android.R.id.text2, 3 );
    sparseIntArray.put ( R.id.btnTurnStart, 4 );
    sparseIntArray.put ( R.id.btnNotNow, 5 );
  }

  public FragmentAntivirusInitialScanBinding ( DataBindingComponent bindingComponent, View view )
  {
    this ( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 6, null, VIEW_ID_INDEX ) );
  }

  // Receives the views mapped once from the layout
  private FragmentAntivirusInitialScanBinding ( DataBindingComponent bindingComponent, View view, Object[] bindings )
  {
    // Slot 5 becomes primaryButton and slot 4 becomes secondaryButton. So primaryButton is the
    // btnNotNow view.
    super ( bindingComponent, view, 0, (AppCompatButton) bindings[5],
        (AppCompatButton) bindings[4], (LottieAnimationView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3] );

    ((ConstraintLayout) bindings[0]).setTag ( null );

    titleText.setTag ( null );

    view.setTag ( R.id.dataBinding, this );
    invalidateAll();
  }

  @Override
  public void setText ( String str )
  {
    text = str;

    synchronized ( this )
    {
      dirtyFlags |= 1;
    }

    notifyPropertyChanged(63);

    requestRebind();
  }

  @Override

  public void executeBindings()
  {
    long dirty;
    synchronized ( this )
    {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }

    String title = null;

    String value = text;

    // Mask 3 covers both the text bit and the full-refresh bit. The title is therefore formatted
    // on the first pass even while text is still null.
    long changed = dirty & 3;

    if ( changed != 0 )
    {
      title = titleText.getResources ().getString ( R.string.antivirus_initial_scan_title, value );
    }

    if ( changed != 0 )
    {
      TextViewBindingAdapter.setText( titleText, title );
    }
  }

  @Override

  public boolean hasPendingBindings()
  {
    synchronized ( this )
    {
      if ( dirtyFlags != 0 )
      {
        return true;
      }
      return false;
    }
  }

  @Override

  public void invalidateAll()
  {
    synchronized ( this )
    {
      // Assigns rather than ORs, so any pending bits are replaced by the full-refresh bit.
      dirtyFlags = 2;
    }

    requestRebind();
  }

  @Override

  public boolean onFieldChange(int i, Object obj, int fieldId )
  {
    // No observable fields are tracked here, so no field change ever marks this binding dirty.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentAntivirusInitialScanBinding bind(View view) {
        return (FragmentAntivirusInitialScanBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_antivirus_initial_scan);
    }
}
