/*
 * Binds the leak details screen each time an observed UILeakedItem arrives. Null values are
 * ignored and leave the screen as it was. For a non-null item it sets the item on the binding,
 * picks the website button label, and attaches click, long-click and checked-change listeners.
 * Those listeners capture this item, the scan item id and the item count. Grouped items also get a
 * description list. Last, it creates a breach-event list and starts observing the item's breach
 * record, whose updates EventsObserver feeds into that list.
 */
package app.identity;

import android.content.ClipboardManager;
import java.util.Objects;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

import app.breach.ui.UILeakedItem;
import breach.history.BreachEventAdapter;
import app.chat.list.ChatViewModel;
import app.player.TopSpacingDecoration;

public final class LeakDetailsObserver implements Observer {
    public final ChatViewModel chatViewModel;
    public final ClipboardManager clipboard;
    public final IdtgLeakDetailsFragment fragment;
    public final String itemId;
    /**
     * Passed unchanged to both footer button listeners as their slot number.
     */
    public final int itemsCount;
    public final IdtgViewModel viewModel;

    public LeakDetailsObserver(IdtgLeakDetailsFragment idtgLeakDetailsFragment, IdtgViewModel idtgViewModel, ChatViewModel chatViewModel, ClipboardManager clipboardManager, String str, int i) {
        this.fragment = idtgLeakDetailsFragment;
        this.viewModel = idtgViewModel;
        this.chatViewModel = chatViewModel;
        this.clipboard = clipboardManager;
        this.itemId = str;
        this.itemsCount = i;
    }

    public static void onChanged$lambda$12(IdtgLeakDetailsFragment idtgLeakDetailsFragment, IdtgViewModel idtgViewModel, ChatViewModel chatViewModel, ClipboardManager clipboardManager, String str, int i, UILeakedItem uILeakedItem) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        Objects.requireNonNull(idtgViewModel, "$vm");
        Objects.requireNonNull(chatViewModel, "$chatVm");
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(str, "$scanItemId");
        if (uILeakedItem != null) {
            idtgLeakDetailsFragment.getBind().setItem(uILeakedItem);
            idtgLeakDetailsFragment.getBind().main.setClipToOutline(true);
            TextView textView = idtgLeakDetailsFragment.getBind().subtitle1;
            String notes = uILeakedItem.getNotes();
            // getNotes serves as the change-password URL. A non-empty value shows the
            // change-password label and is opened as given. An empty value shows the website
            // label, and the click falls back to the breach site.
            textView.setText(notes.length() > 0 ? idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_open_change_password) : idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_open_website));
            textView.setOnClickListener(new LeakActionClickListener(notes, idtgLeakDetailsFragment, uILeakedItem));
            idtgLeakDetailsFragment.getBind().subtitle10.setOnClickListener(new ActionClickListener(idtgLeakDetailsFragment, chatViewModel, uILeakedItem));
            // Long-press copy kinds: 0 copies the domain, 1 the data classes text, 2 the key and 3
            // the formatted date, each with its own confirmation.
            idtgLeakDetailsFragment.getBind().subtitle5.setOnLongClickListener(new CopyFieldLongClickListener(clipboardManager, uILeakedItem, idtgLeakDetailsFragment, 0));
            idtgLeakDetailsFragment.getBind().subtitle4.setOnLongClickListener(new CopyFieldLongClickListener(clipboardManager, uILeakedItem, idtgLeakDetailsFragment, 1));
            idtgLeakDetailsFragment.getBind().subtitle9.setOnLongClickListener(new CopyFieldLongClickListener(clipboardManager, uILeakedItem, idtgLeakDetailsFragment, 2));
            idtgLeakDetailsFragment.getBind().subtitle8.setOnLongClickListener(new CopyFieldLongClickListener(clipboardManager, uILeakedItem, idtgLeakDetailsFragment, 3));
            // Only unverified items get a long-press copy on subtitle7. It uses kind 4, which
            // CopyFieldLongClickListener handles in its default branch by copying the name.
            if (!uILeakedItem.isVerified()) {
                idtgLeakDetailsFragment.getBind().subtitle7.setOnLongClickListener(new CopyFieldLongClickListener(clipboardManager, uILeakedItem, idtgLeakDetailsFragment, 4));
            }
            // btnNegative marks the item fixed through the repository, and btnPositive launches
            // the archive action.
            idtgLeakDetailsFragment.getBind().btnNegative.setOnClickListener(new LeakFixedClickListener(idtgViewModel, str, uILeakedItem, idtgLeakDetailsFragment, i));
            idtgLeakDetailsFragment.getBind().btnPositive.setOnClickListener(new LeakFixClickListener(idtgLeakDetailsFragment, uILeakedItem, str, i));
            if (uILeakedItem.isGrouped()) {
                RecyclerView recyclerView = idtgLeakDetailsFragment.getBind().buyer;
                ListAdapter leakDescriptionAdapter = new LeakDescriptionAdapter();
                leakDescriptionAdapter.submitList(uILeakedItem.getDescriptions());
                recyclerView.setAdapter(leakDescriptionAdapter);
                float dimension = recyclerView.getResources().getDimension(R.dimen.space_list_item);
                // The spacing decoration is added only when the list has none, so repeated
                // emissions do not stack extra space. The adapter, however, is replaced on each
                // emission.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new TopSpacingDecoration((int) dimension));
                }
                // Orientation 1 is vertical, and the layout is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            }
            // checkBox2, checkBox1 and checkBox3 map to kinds 0, 1 and 2, which toggle sections C,
            // B and D of the binding.
            idtgLeakDetailsFragment.getBind().checkBox3.setOnCheckedChangeListener(new SectionCheckedChangeListener(idtgLeakDetailsFragment, 2));
            idtgLeakDetailsFragment.getBind().checkBox2.setOnCheckedChangeListener(new SectionCheckedChangeListener(idtgLeakDetailsFragment, 0));
            idtgLeakDetailsFragment.getBind().checkBox1.setOnCheckedChangeListener(new SectionCheckedChangeListener(idtgLeakDetailsFragment, 1));
            BreachEventAdapter breachEventAdapter = new BreachEventAdapter();
            RecyclerView recyclerView2 = idtgLeakDetailsFragment.getBind().container0;
            recyclerView2.setAdapter(breachEventAdapter);
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
            String source = uILeakedItem.getSource();
            Objects.requireNonNull(source, "emailId");
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // Each non-null emission registers a new observer with a fresh adapter.
            idtgViewModel.getRepository().getBreachItem(source).observe(idtgLeakDetailsFragment.getViewLifecycleOwner(), new EventsObserver(breachEventAdapter, uILeakedItem, 0));
            idtgLeakDetailsFragment.getBind().btnCheckbox1.setOnClickListener(new LeakDetailsClickListener(idtgLeakDetailsFragment, 1));
            idtgLeakDetailsFragment.getBind().divider0.setOnClickListener(new LeakDetailsClickListener(idtgLeakDetailsFragment, 2));
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        onChanged$lambda$12(this.fragment, this.viewModel, this.chatViewModel, this.clipboard, this.itemId, this.itemsCount, (UILeakedItem) obj);
    }
}
