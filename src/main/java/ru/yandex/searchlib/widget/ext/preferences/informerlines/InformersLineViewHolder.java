package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.view.View;

import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;

/** One informer line's row in the widget settings' lines list. */
class InformersLineViewHolder extends BaseListViewHolder {
    InformersLineViewHolder(final View v) {
        super(v);
    }
}
