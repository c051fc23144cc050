package co.peldator.android.databinding;

import app.databinding.DetailBinding;
import app.databinding.LoadingOverlayBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.player.ViewBindings;
import app.breach.model.AgentProfile;
import app.breach.model.ChatMessage;
import app.chat.list.ChatViewModel;
import app.deferred.DeferredPageFactory;
import app.deferred.IndexedClickListener;
import app.repository.AgentStatus;
import co.peldator.android.R;

public class FragmentChatBinding extends DetailBinding implements IndexedClickListener.IndexedClickHandler, DeferredPageFactory.PageCreator
{
  /**
   * Twenty view slots, with the intro layout included at slot 10.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts ( 20 );
  public static final SparseIntArray VIEW_ID_INDEX;

  /**
   * All bits start set so the first pass refreshes everything. Bits: 0x1 unread, 0x2 overlay, 0x4
   * status, 0x8 draft, 0x10 profile, 0x20 messages, 0x40 active, 0x80 sheet state, 0x100 input
   * enabled, 0x200 view model, 0x400 full refresh. Bits above 0x400 are only set locally inside k.
   */
  public long dirtyFlags = -1;

  // Writes the edited input text back into the view model's draft
  public InverseBindingListener textChangeCallback = new InverseBindingListener()
  {
    @Override

    public void onChange ()
    {
      // Does nothing further when no view model or draft is set.
      String text = TextViewBindingAdapter.getTextString( searchInput );

      ChatViewModel chatViewModel = viewModel;

      if ( chatViewModel != null )
      {
        ObservableField<String> draft = chatViewModel.messageDraft;

        if ( draft != null )
        {
          draft.set( text );
        }
      }
    }
  };

  public final AppCompatTextView typingLabel;
  public final View.OnClickListener imageClickListener;
  public final DeferredPageFactory closeClickListener;

  static
  {
    // Slot 10 is passed to the superclass as a LoadingOverlayBinding.
    INCLUDED_LAYOUTS.setIncludes ( 0, new String[] { "layout_chat_intro" }, new int[] { 10 },
        new int[] { R.layout.layout_chat_intro } );

    final SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_INDEX = sparseIntArray;

    // Slots 11 to 19 are found by id. Slots 0 to 9 are not listed here.
    sparseIntArray.put ( R.id.rv_chat, 11 );
    sparseIntArray.put ( R.id.chat_header, 12 );
    sparseIntArray.put ( R.id.chat_header_icon, 13 );
    sparseIntArray.put ( R.id.chat_header_icon_badge, 14 );
    sparseIntArray.put ( R.id.chat_header_text, 15 );
    sparseIntArray.put ( R.id.header_holder, 16 );
    sparseIntArray.put ( R.id.promo_fake_bg, 17 );
    sparseIntArray.put ( R.id.btn_fake_send, 18 );
    sparseIntArray.put ( R.id.barrier, 19 );
  }

  public FragmentChatBinding ( DataBindingComponent bindingComponent, View view )
  {
    this ( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 20, INCLUDED_LAYOUTS, VIEW_ID_INDEX ) );
  }

  // Receives the views mapped once from the layout
  private FragmentChatBinding ( DataBindingComponent bindingComponent, View view, Object[] bindings )
  {
    // The 9 equals the number of local field ids, 0 to 8, that C handles.
    super ( bindingComponent, view, 9, (LottieAnimationView) bindings[4], (Barrier) bindings[19],
        (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[12],
        (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[15], (AppCompatEditText) bindings[8], (View) bindings[16],
        (LoadingOverlayBinding) bindings[10], (View) bindings[17], (RecyclerView) bindings[11],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[2] );

    lottieView.setTag ( null );
    menuButton.setTag ( null );
    chatHeaderRating.setTag ( null );
    searchInput.setTag ( null );

    // The included binding is linked back to this one only when it exists.
    ViewDataBinding viewDataBinding = toolbar;
    if ( viewDataBinding != null )
    {
      setContainedBinding(viewDataBinding);
    }
    ( (ConstraintLayout) bindings[0] ).setTag ( null );

    typingLabel = (AppCompatTextView) bindings[1];
    typingLabel.setTag ( null );

    headerText.setTag ( null );
    captionText.setTag ( null );
    summaryText.setTag ( null );
    actionText.setTag ( null );

    view.setTag ( R.id.dataBinding, this );
    // Both listeners end in sendCurrentMessage: the button through onIndexedClick and the IME
    // action through create. Neither handler checks the ids 2 and 1.
    imageClickListener = new IndexedClickListener ( this, 2 );
    closeClickListener = new DeferredPageFactory ( this, 1 );
    invalidateAll();
  }

  @Override

  public boolean onFieldChange(int localFieldId, Object obj, int fieldId )
  {
    // Each local field id n from 0 to 8 sets dirty bit 1 << n, and only when fieldId is 0. Any
    // other fieldId or id returns false and marks nothing.
    boolean handled = true;

    switch ( localFieldId )
    {
      case 0:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x1L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 1:
      {
        LoadingOverlayBinding loadingOverlayBinding = (LoadingOverlayBinding) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x2L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 2:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x4L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 3:
      {
        ObservableField draft = (ObservableField) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x8L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 4:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x10L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 5:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x20L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 6:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x40L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 7:
      {
        MutableLiveData stateData = (MutableLiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x80L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      case 8:
      {
        LiveData liveData = (LiveData) obj;
        if ( fieldId == BR._all )
        {
          synchronized ( this )
          {
            dirtyFlags |= 0x100L;
          }
          return handled;
        }
        handled = false;
        return handled;
      }

      default:

        return false;
    }
  }

  @Override
  public void setLifecycleOwner ( LifecycleOwner lifecycleOwner )
  {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel ( ChatViewModel chatViewModel )
  {
    viewModel = chatViewModel;
    synchronized ( this )
    {
      // Every mask tested in the first block of k includes 0x200, so a new view model recomputes
      // all of those values.
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public final kotlin.Unit create ( int i )
  {
    // Always returns null. The message is sent only when a view model is set.
    ChatViewModel chatViewModel = viewModel;

    if ( chatViewModel != null )
    {
      chatViewModel.sendCurrentMessage ();
    }
    return null;
  }

  @Override
  public final void onIndexedClick ( int i, View view )
  {
    ChatViewModel chatViewModel = viewModel;

    if ( chatViewModel != null )
    {
      chatViewModel.sendCurrentMessage ();
    }
  }

  @Override

  public void executeBindings()
  {
    long dirty;
    // Flags are copied and cleared under the lock, so a change arriving during this pass marks the
    // binding dirty again instead of being lost.
    synchronized ( this )
    {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }

    ChatViewModel chatViewModel = viewModel;

    boolean hasUnread;
    String unreadText;
    boolean connectionError;
    boolean statusNone;
    String draftText;
    boolean hasDraft;
    String typingText;
    String ratingText;
    int activeVisibility;
    boolean inputEnabled;

    // 0x7fd is every input bit except 0x2. Nothing computed here depends on the overlay.
    if ( ( dirty & 0x7fd ) != 0 )
    {
      // 0x681 is unread, sheet state, view model or full refresh. The sheet bit is included
      // because badge visibility depends on both.
      long unreadDirty = dirty & 0x681;

      if ( unreadDirty != 0 )
      {
        LiveData<Integer> unread = null;

        if ( chatViewModel != null )
        {
          unread = chatViewModel.unreadCount;
        }
        updateLiveDataRegistration(0, unread );

        int unreadCount = ViewDataBinding.safeUnbox( unread != null ? unread.getValue() : null );

        // 0x601 leaves out the sheet bit, so the text is not rebuilt when only the sheet state
        // changed.
        unreadText = ( dirty & 0x601 ) != 0 ? String.valueOf ( unreadCount ) : null;

        hasUnread = unreadCount > 0;

        if ( unreadDirty != 0 )
        {
          // 0x1000 is set only when there are unread messages, and it gates the sheet state read
          // below.
          if ( hasUnread )
          {
            dirty |= 0x1000;
          }
          else
          {
            dirty |= 0x800;
          }
        }
      }
      else
      {
        hasUnread = false;
        unreadText = null;
      }

      // 0x624 is status, messages, view model or full refresh. The messages bit is included
      // because the empty view depends on both.
      long statusDirty = dirty & 0x624;

      if ( statusDirty != 0 )
      {
        LiveData<AgentStatus> status = null;
        AgentStatus agentStatus = null;

        if ( chatViewModel != null )
        {
          status = chatViewModel.chatStatus;
        }
        updateLiveDataRegistration(2, status );

        if ( status != null )
        {
          agentStatus = status.getValue();
        }

        // 0x604 leaves out the messages bit, so a messages-only change keeps connectionError
        // false.
        connectionError = ( ( dirty & 0x604 ) != 0 ) && ( agentStatus == AgentStatus.CONNECTING_INTERNET_ERROR );

        statusNone = ( agentStatus == AgentStatus.NONE );

        if ( statusDirty != 0 )
        {
          // 0x4000 is set only when the status is NONE, and it gates the message list read below.
          if ( statusNone )
          {
            dirty |= 0x4000;
          }
          else
          {
            dirty |= 0x2000;
          }
        }
      }
      else
      {
        statusNone = false;
        connectionError = false;
      }

      if ( ( dirty & 0x608 ) != 0 )
      {
        ObservableField draft = null;

        if ( chatViewModel != null )
        {
          draft = chatViewModel.messageDraft;
        }

        updateRegistration(3, draft );

        draftText = draft != null ? (String) draft.get() : null;

        // A null draft counts as empty, so hasDraft is false.
        hasDraft = ( ( draftText != null ? draftText.length () : 0 ) > 0 );
      }
      else
      {
        hasDraft = false;
        draftText = null;
      }

      if ( ( dirty & 0x610 ) != 0 )
      {
        LiveData<AgentProfile> profile = null;
        AgentProfile agentProfile = null;

        if ( chatViewModel != null )
        {
          profile = chatViewModel.agentProfile;
        }
        updateLiveDataRegistration(4, profile );

        if ( profile != null )
        {
          agentProfile = profile.getValue();
        }

        String agentName = null;
        // Without a profile, a null name is formatted into the label and the rating shows as
        // "0.0".
        float rating = 0f;
        if ( agentProfile != null )
        {
          agentName = agentProfile.name;
          rating = agentProfile.rating;
        }

        typingText = headerText.getResources ().getString ( R.string.chat_agent_typing_label, agentName );

        ratingText = String.valueOf ( rating );
      }
      else
      {
        typingText = null;
        ratingText = null;
      }

      long activeDirty = dirty & 0x640;

      if ( activeDirty != 0 )
      {
        LiveData<Boolean> active = null;

        if ( chatViewModel != null )
        {
          active = chatViewModel.chatActive;
        }
        updateLiveDataRegistration(6, active );

        boolean isActive = ViewDataBinding.safeUnbox( active != null ? active.getValue() : null );

        if ( activeDirty != 0 )
        {
          dirty |= ( isActive ? 0x10000 : 0x8000 );
        }
        // 4 is View.INVISIBLE, so an inactive chat hides the animation and header but keeps their
        // space.
        activeVisibility = ( isActive ? 0 : 4 );
      }
      else
      {
        activeVisibility = 0;
      }

      if ( ( dirty & 0x700 ) != 0 )
      {
        LiveData<Boolean> enabled = null;
        if ( chatViewModel != null )
        {
          enabled = chatViewModel.inputEnabled;
        }
        updateLiveDataRegistration(8, enabled );

        inputEnabled = ViewDataBinding.safeUnbox( enabled != null ? enabled.getValue() : null );
      }
      else
      {
        inputEnabled = false;
      }
    }
    else
    {
      // Every view update below is guarded by a mask inside 0x7fd, so these defaults are never
      // applied.
      hasUnread = false;
      activeVisibility = 0;
      inputEnabled = false;
      statusNone = false;
      connectionError = false;
      hasDraft = false;
      typingText = null;
      ratingText = null;
      draftText = null;
      unreadText = null;
    }

    boolean noMessages;

    // Messages are read only when the status is NONE. Otherwise noMessages stays false and the
    // empty view stays hidden.
    if ( ( dirty & 0x4000 ) != 0 )
    {
      LiveData<List<ChatMessage>> messages = null;

      if ( chatViewModel != null )
      {
        messages = chatViewModel.messages;
      }
      updateLiveDataRegistration(5, messages );

      List<ChatMessage> list = messages != null ? messages.getValue() : null;

      // A missing list counts as zero messages.
      noMessages = ( list != null ? list.size () : 0 ) == 0;
    }
    else
    {
      noMessages = false;
    }

    boolean sheetStateMatches;

    if ( ( dirty & 0x1000 ) != 0 )
    {
      LiveData state = null;

      if ( chatViewModel != null )
      {
        state = chatViewModel.bottomSheetStateLive;
      }
      updateLiveDataRegistration(7, state );

      ChatViewModel.BottomSheetState sheetState = state != null ? (ChatViewModel.BottomSheetState) state.getValue() : null;

      // A missing sheet state counts as 0, which never equals 4, so the badge stays hidden.
      sheetStateMatches = ( sheetState != null ? sheetState.state : 0 ) == 4;
    }
    else
    {
      sheetStateMatches = false;
    }

    // Unread counter is visible only with unread messages and sheet state 4
    boolean badgeVisible = ( dirty & 0x681 ) != 0 && hasUnread && sheetStateMatches;

    // Empty view is visible only without a status and without messages
    boolean emptyVisible = ( dirty & 0x624 ) != 0 && statusNone && noMessages;

    if ( ( dirty & 0x640 ) != 0 )
    {
      lottieView.setVisibility ( activeVisibility );

      headerText.setVisibility ( activeVisibility );
    }
    if ( ( dirty & 0x608 ) != 0 )
    {
      menuButton.setClickable ( hasDraft );
      // With no draft, a half-transparent white (alpha 0x7f) is laid over the icon. Alpha 0 leaves
      // the icon as is.
      menuButton.setColorFilter ( Color.argb ( ( hasDraft ? 0 : 0x7f ), 255, 255, 255 ) );

      TextViewBindingAdapter.setText( searchInput, draftText );
    }

    // Listeners and the text callback are attached only on a full refresh, not on data changes.
    if ( ( dirty & 0x400 ) != 0 )
    {
      menuButton.setOnClickListener ( imageClickListener );
      menuButton.setClickable ( hasDraft );
      ViewBindings.setOnImeAction ( searchInput, closeClickListener, true );
      TextViewBindingAdapter.setTextWatcher( searchInput, null, null, null, textChangeCallback );
    }

    if ( ( dirty & 0x610 ) != 0 )
    {
      TextViewBindingAdapter.setText( chatHeaderRating, ratingText );
      TextViewBindingAdapter.setText( headerText, typingText );
    }

    if ( ( dirty & 0x624 ) != 0 )
    {
      ViewBindings.setVisible ( typingLabel, emptyVisible );
    }

    if ( ( dirty & 0x700 ) != 0 )
    {
      ViewBindings.setVisible ( captionText, inputEnabled );
    }

    if ( ( dirty & 0x604 ) != 0 )
    {
      ViewBindings.setVisible ( summaryText, connectionError );
    }

    if ( ( dirty & 0x601 ) != 0 )
    {
      TextViewBindingAdapter.setText( actionText, unreadText );
    }

    if ( ( dirty & 0x681 ) != 0 )
    {
      ViewBindings.setVisible ( actionText, badgeVisible );
    }
    // The included binding runs its own pass every time, even when this binding had no dirty bits.
    executeBindingsOn(toolbar);
  }

  @Override

  public boolean hasPendingBindings()
  {
    synchronized ( this )
    {
      // Pending work in either this binding or the included one counts.
      if ( dirtyFlags != 0 )
      {
        return true;
      }
    }

    if ( toolbar.hasPendingBindings() )
    {
      return true;
    }
    return false;
  }

  @Override

  public void invalidateAll()
  {
    synchronized ( this )
    {
      dirtyFlags = 0x400;
    }

    // A full refresh here also fully refreshes the included binding.
    toolbar.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentChatBinding bind(View view) {
        return (FragmentChatBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_chat);
    }
}
