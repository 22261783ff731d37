package ru.yandex.searchlib.navigation;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Session for one navigation request. It holds the listener only weakly, so the session never
 * keeps the listener alive.
 */
public class NavigationSession implements NavigationRetriever$NavigationResponseListener {

    public final String sessionId;
    public final Context applicationContext;
    public final NavigationRetriever retriever;
    public final NavigationActionProvider actionProvider;
    public final Reference<NavigationSession$NavigationSessionListener> listenerRef;

    public boolean active = false;

    public NavigationSession(Context context, String sessionId, NavigationRetriever retriever,
            NavigationActionProvider actionProvider, NavigationSession$NavigationSessionListener listener) {
        // Keeps the application context rather than the caller's context, so a short-lived context
        // is not retained.
        applicationContext = context.getApplicationContext();
        this.sessionId = sessionId;
        this.retriever = retriever;
        this.actionProvider = actionProvider;
        // Once the listener is garbage-collected, results for this session are dropped.
        listenerRef = new WeakReference<NavigationSession$NavigationSessionListener>(listener);
    }

    /**
     * True once the weakly held listener has been collected.
     */
    public final boolean isListenerCleared() {
        return listenerRef.get() == null;
    }
}
