package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.view.View;

import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;

/** One widget element's line in the informers order list. */
class WidgetElementViewHolder extends BaseListViewHolder {
    WidgetElementViewHolder(final View v) {
        super(v);
    }
}
