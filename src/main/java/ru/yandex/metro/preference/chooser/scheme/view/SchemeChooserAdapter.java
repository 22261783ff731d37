/*
 * Feeds a RecyclerView with SchemeChooserItem rows, binding each option's name and checked flag
 * into a PreferenceChooserOptionViewHolder. Taps are published as positions through a
 * PublishSubject returned by itemClicks(), and a position indexes the current items. setItems
 * replaces the list without notifying, so the caller must notify the RecyclerView.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.R;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The scheme chooser's rows: each scheme's name and check; a tap on a row tells its position.
 */
final class SchemeChooserAdapter extends RecyclerView.Adapter<PreferenceChooserOptionViewHolder> {

    @NonNull
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before setItems. The caller's list is held by reference,
     * so any change the caller makes to it shows at the next bind.
     */
    @NonNull
    private List<SchemeChooserItem> items = new ArrayList<>();
    private final PublishSubject<Integer> itemClicks = PublishSubject.create();

    SchemeChooserAdapter(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    void setItems(@NonNull List<SchemeChooserItem> items) {
        this.items = items;
    }

    @NonNull
    List<SchemeChooserItem> getItems() {
        return items;
    }

    @NonNull
    Observable<Integer> itemClicks() {
        return itemClicks;
    }

    @NonNull
    @Override
    public PreferenceChooserOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PreferenceChooserOptionViewHolder holder = new PreferenceChooserOptionViewHolder(
                inflater.inflate(R.layout.preference_chooser_option, parent, false));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time because holders are reused. NO_POSITION, for a row
            // pending layout or removed, is not published.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                itemClicks.onNext(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceChooserOptionViewHolder holder, int position) {
        SchemeChooserItem item = items.get(position);
        // The check mark comes from the item's own flag, so after changing flags the caller must
        // rebind the rows to move the mark.
        holder.bindTitleAndChecked(item.getOption().getName(), item.isChecked());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
