package ru.yandex.searchlib.informers;

import android.content.Context;

import java.util.Map;

import ru.yandex.searchlib.UpdateListener;

/** Keeps the informers' data fresh and hands it out by informer id. */
public interface InformersUpdater {
    void addListener(UpdateListener listener);

    void update(Context context);

    void cancel(Context context);

    Map<String, InformerData> get();

    /** Readies get() before a render; an updater that keeps its data at hand has nothing to do. */
    default void prepare(Context context) {
    }
}
