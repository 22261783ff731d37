package ru.yandex.searchlib.navigation;

/**
 * Handles a failed navigation request for the session.
 */
public class NavigationSession$2 implements Runnable {
    public final NavigationSession session;
    public final Exception error;

    public NavigationSession$2(NavigationSession session, Exception exception) {
        this.session = session;
        this.error = exception;
    }

    @Override
    public void run() {
        NavigationSession$NavigationSessionListener listener = session.listenerRef.get();
        if (listener != null) {
            String sessionId = session.sessionId;
            // The listener must be an ActiveNavigationManager, or this cast throws
            // ClassCastException.
            ActiveNavigationManager manager = (ActiveNavigationManager) listener;
            // The session id must be non-null. If it is the pending query, navigation finishes
            // with a null action. Otherwise the session is only forgotten.
            if (sessionId.equals(manager.pendingQuery)) {
                manager.finishNavigation(sessionId, null);
            } else {
                manager.sessions.remove(sessionId);
            }
        }
    }
}
