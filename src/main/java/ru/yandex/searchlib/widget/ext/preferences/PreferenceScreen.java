package ru.yandex.searchlib.widget.ext.preferences;

import android.view.View;

import androidx.annotation.Nullable;

/** One page of the widget configuration pager (another generation's): its view, once made. */
public interface PreferenceScreen {
    @Nullable
    View getView();
}
