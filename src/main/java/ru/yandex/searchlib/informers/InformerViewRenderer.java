package ru.yandex.searchlib.informers;

import android.content.Context;
import android.widget.RemoteViews;

/** Draws one informer into the bar's or a widget's views. */
public interface InformerViewRenderer {
    void render(Context context, RemoteViews remoteViews, boolean changeLayoutSize);

    /** Whether the informer asks for its hint line. */
    boolean shouldShowHint();

    /** Whether the informer's place shows even when it has nothing to draw. */
    default boolean isAlwaysVisible() {
        return false;
    }

    /** Whether there is anything to draw; the bar drops a renderer that has nothing. */
    default boolean hasContent() {
        return true;
    }
}
