package ru.yandex.searchlib.informers;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;

import java.util.Map;

import ru.yandex.searchlib.UpdateListener;

/** Keeps the informers' data fresh and hands it out by informer id. */
public interface InformersUpdater {
    void addListener(UpdateListener listener);

    void update(Context context);

    void cancel(Context context);

    /** Starts the scheduled updates; an updater with no schedule has nothing to do. */
    default void start(Application application) {
    }

    /** Forgets the retrievers, so the next update makes them anew. */
    default void reset() {
    }

    /** Updates the given informers now, or every informer when forced. */
    default void runUpdate(Context context, HashSet<String> informersToUpdate, boolean immediately) {
        update(context);
    }

    Map<String, InformerData> get();

    /** Readies get() before a render; an updater that keeps its data at hand has nothing to do. */
    default void prepare(Context context) {
    }
}
