/*
 * Handles every row of a LangViewModel list: it inflates scheme_lang_item and binds each row's
 * display name and checked flag. The same object is the ChooserAdapter.ItemClicks source. The
 * click listener set once per holder pushes the holder's current position into a PublishSubject. A
 * PublishSubject does not replay, so a subscriber sees only taps made after it subscribed.
 */
package ru.yandex.metro.preference.chooser.language.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.preference.chooser.common.adapter.ChooserAdapter;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The language rows: each shows its name and check, and a tap on it tells its position.
 */
final class SchemeLangDelegate extends AdapterDelegate<List<LangViewModel>> implements ChooserAdapter.ItemClicks {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * Emits only to current subscribers. Earlier taps are not kept.
     */
    private final PublishSubject<Integer> itemClicks = PublishSubject.create();

    SchemeLangDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull List<LangViewModel> items, int position) {
        // Claims every position, because the list holds only language rows.
        return true;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        SchemeLangViewHolder holder = new SchemeLangViewHolder(inflater.inflate(R.layout.scheme_lang_item, parent, false));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not at creation, because the holder is reused for
            // other rows. NO_POSITION, seen while a layout is pending or the row is gone, is
            // dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                itemClicks.onNext(position);
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<LangViewModel> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The payloads are ignored, so every bind redraws the whole row.
        LangViewModel item = items.get(position);
        ((SchemeLangViewHolder) holder).bindOption(item.getDisplayName(), item.isChecked());
    }

    @NonNull
    @Override
    public Observable<Integer> getItemClicks() {
        return itemClicks;
    }
}
