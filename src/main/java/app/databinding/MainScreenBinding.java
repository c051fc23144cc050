/*
 * Holds the main screen's app bar, tabs, list, empty-state container and related views, plus two
 * bound variables: a header String and a Boolean flag. Each variable has a getter that reads a
 * protected field and an abstract setter that a subclass implements. A getter reflects a value
 * only after that implementation stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding extends ViewDataBinding
{
  public static final int UNUSED_FLAG = 0;
  public final AppBarLayout appBar;
  public final AppCompatButton actionButton;
  public final ImageView logoView;
  public final LinearLayout emptyContainer;
  public final CoordinatorLayout coordinator;
  public final RecyclerView recyclerView;
  public final TabLayout tabLayout;
  public final AppCompatTextView titleLabel;
  protected String headerText;
  /**
   * Boxed Boolean, so it can be null as well as true or false; a caller that unboxes
   * getVisibleFlag must handle null.
   */
  protected Boolean visibleFlag;

  /**
   * Eight of the fifteen view arguments are stored. The two leading text views, the collapsing
   * toolbar, both tab items, the third text view and the toolbar are not. titleLabel takes
   * appCompatTextView4, the fourth text argument.
   */
  public MainScreenBinding ( Object obj, View view, int i1, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView,
      AppBarLayout appBarLayout, AppCompatButton appCompatButton2, ImageView imageView,
      CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout emptyContainer,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      TabItem tabItem, TabItem tabItem2, TabLayout tabLayout,
      AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
      Toolbar toolbar ) {
    super ( obj, view, i1 );
    this.appBar = appBarLayout;
    this.actionButton = appCompatButton2;
    this.logoView = imageView;
    this.emptyContainer = emptyContainer;
    this.coordinator = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleLabel = appCompatTextView4;
  }

  public String getHeaderText() {
      return headerText;
  }

  public abstract void setHeaderText ( String str );

  public Boolean getVisibleFlag() {
      return visibleFlag;
  }

  public abstract void setVisibleFlag ( Boolean bln );
}
