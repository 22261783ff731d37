/*
 * Holds the state of one navigation request: an id, the application context, a retriever, an
 * action provider and a weakly held listener for results. Two Runnable classes deliver outcomes to
 * that listener. One passes an action on. The other handles a failure by finishing or dropping the
 * session in the manager that listens. Both read the weak reference first, so once the listener
 * has been collected they do nothing.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class NavigationSession implements NavigationRetriever.NavigationResponseListener {

    public final String sessionId;
    public final Context applicationContext;
    public final NavigationRetriever retriever;
    public final NavigationActionProvider actionProvider;
    public final Reference<NavigationSession.NavigationSessionListener> listenerRef;

    public boolean active = false;

    public NavigationSession(Context context, String sessionId, NavigationRetriever retriever,
            NavigationActionProvider actionProvider, NavigationSession.NavigationSessionListener listener) {
        // Keeps the application context rather than the one passed in, so the session does not
        // keep a shorter-lived context such as an Activity reachable.
        applicationContext = context.getApplicationContext();
        this.sessionId = sessionId;
        this.retriever = retriever;
        this.actionProvider = actionProvider;
        // Held weakly so the session does not keep the listener alive; once it is collected,
        // isListenerCleared returns true and both runnables skip delivery.
        listenerRef = new WeakReference<NavigationSession.NavigationSessionListener>(listener);
    }

    public final boolean isListenerCleared() {
        return listenerRef.get() == null;
    }

    public static class ActionDelivery implements Runnable {
        public final NavigationSession session;
        public final NavigationAction navigationAction;

        public ActionDelivery(NavigationSession session, NavigationAction action) {
            this.session = session;
            this.navigationAction = action;
        }

        @Override
        public void run() {
            NavigationSession.NavigationSessionListener listener = session.listenerRef.get();
            if (listener != null) {
                listener.onNavigationAction(session.sessionId, navigationAction);
            }
        }
    }

    public static class FailureHandling implements Runnable {
        public final NavigationSession session;
        public final Exception error;

        public FailureHandling(NavigationSession session, Exception exception) {
            this.session = session;
            this.error = exception;
        }

        @Override
        public void run() {
            NavigationSession.NavigationSessionListener listener = session.listenerRef.get();
            if (listener != null) {
                String sessionId = session.sessionId;
                // The listener must be an ActiveNavigationManager; any other listener type makes
                // this cast throw ClassCastException.
                ActiveNavigationManager manager = (ActiveNavigationManager) listener;
                // If the failed session is the manager's pending query, navigation is finished
                // with a null action; otherwise the session is only removed from the manager's
                // sessions map.
                if (sessionId.equals(manager.pendingQuery)) {
                    manager.finishNavigation(sessionId, null);
                } else {
                    manager.sessions.remove(sessionId);
                }
            }
        }
    }

    public interface NavigationSessionListener extends NavigationListener {}
}
