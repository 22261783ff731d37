/*
 * Shows a list of informer lines as RecyclerView rows, where each line is a list of widget
 * elements. Each row shows the label for its position and the element titles joined by the
 * separator. Clicking a row passes its position to an InformersLineClickListener together with the
 * shared line listener. Moving a row reorders the backing list and reports the move to the
 * RecyclerView.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;

class InformerLinesPreferencesAdapter extends BaseWidgetPreferencesAdapter<List<WidgetElement>, InformersLineViewHolder> {
    public final String[] labels;
    public final String separator;

    public final OnElementsLineClickListener listener;

    /**
     * Declares no methods; InformersLineClickListener casts it to
     * InformerLinesPreferencesScreen.LineClickListener to reach the screen and the settings.
     */
    public interface OnElementsLineClickListener {
    }

    public InformerLinesPreferencesAdapter(final List<List<WidgetElement>> items, final String[] labels, final String separator, final int maxItems, final OnElementsLineClickListener listener) {
        super(items, maxItems);
        this.labels = labels;
        this.separator = separator;
        this.listener = listener;
    }

    @Override
    public final void onItemMove(final int from, final int to) {
        // The backing list is reordered first, so rows bound after notifyItemMoved show the moved
        // line in its new place.
        moveItem(from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public final BaseListViewHolder createViewHolder(final View v) {
        final InformersLineViewHolder holder = new InformersLineViewHolder(v);
        holder.titleView.setTextColor(v.getResources().getColor(R.color.searchlib_widget_preferences_line_title));
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final InformersLineViewHolder viewHolder = (InformersLineViewHolder) holder;
        final List<WidgetElement> line = items.get(position);
        Context context = viewHolder.itemView.getContext();
        final List<String> titles = new ArrayList<>(line.size());
        for (final WidgetElement i : line) {
            titles.add(i.getTitle(context));
        }

        // Rows past the end of the labels array get an empty label; with two labels, position 2
        // shows none.
        final String labelValue = position < labels.length ? labels[position] : "";

        viewHolder.bindData(
                null,
                labelValue,
                TextUtils.join(
                        separator,
                        titles
                )
        );
        // A new listener is attached on every bind and captures the current position, so a reused
        // row reports its new index.
        viewHolder.itemView.setOnClickListener(new InformersLineClickListener(listener, position));
    }
}
