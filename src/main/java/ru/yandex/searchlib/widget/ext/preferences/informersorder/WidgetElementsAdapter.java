/*
 * Backs the informer list on the order screen: it binds each element as a colored circle icon with
 * its title, and applies drag moves to the shared item list. Moves that involve pinned elements
 * inside the first limit positions are refused or redirected.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.yandex.searchlib.ui.ColoredCircleIconDrawable;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;

class WidgetElementsAdapter extends BaseWidgetPreferencesAdapter<WidgetElement, WidgetElementViewHolder> {

    public WidgetElementsAdapter(final List items, final int limit) {
        super(items, limit);
    }

    @Override
    public BaseListViewHolder createViewHolder(final View view) {
        return new WidgetElementViewHolder(view);
    }

    @Override
    public void onItemMove(final int fromPosition, final int toPosition) {
        final List<WidgetElement> elements = items;
        final WidgetElement from = elements.get(fromPosition);
        final WidgetElement to = elements.get(toPosition);

        // nothing moves onto a pinned element within the active range
        if (to.getUpdateInterval() >= 0 && toPosition < limit) {
            return;
        }

        // With limit 4, dragging an element whose update interval is 1 from position 5 to position
        // 2, where position 2 holds an unpinned element, moves it to position 1.
        int resolvedToPosition = toPosition;

        // a pinned element moved into the active range goes to its own position
        if (from.getUpdateInterval() >= 0 && toPosition < limit) {
            resolvedToPosition = from.getUpdateInterval();
        }

        moveItem(fromPosition, resolvedToPosition);
        // The adapter reports the same resolved positions, so the RecyclerView follows the actual
        // list change.
        notifyItemMoved(fromPosition, resolvedToPosition);
    }

    @Override
    public int getItemCount() {
        // Counts every item, including the inactive ones past the limit.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final WidgetElementViewHolder elementHolder = (WidgetElementViewHolder) holder;
        final WidgetElement element = items.get(position);
        final Context context = holder.itemView.getContext();
        final int icon = element.getIcon();
        final int color = element.getColor(context);

        final Drawable drawable = ContextCompat.getDrawable(context, icon);
        final int iconSize = context.getResources().getDimensionPixelSize(R.dimen.informers_order_icon_drawable_size);
        // The icon gets the smaller dimension, while the circle wrapping it reports the larger one
        // as its intrinsic size.
        drawable.setBounds(0, 0, iconSize, iconSize);
        final ColoredCircleIconDrawable coloredCircleIconDrawable = new ColoredCircleIconDrawable(drawable, color);
        final int sizeIntrinsic = context.getResources().getDimensionPixelSize(R.dimen.informers_order_icon_size);
        coloredCircleIconDrawable.setIntrinsicHeight(sizeIntrinsic);
        coloredCircleIconDrawable.setIntrinsicWidth(sizeIntrinsic);
        elementHolder.bindData(coloredCircleIconDrawable, element.getTitle(context), null);
    }
}
