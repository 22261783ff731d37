package ru.yandex.searchlib.navigation;

/**
 * Delivers a navigation action to the session's listener with the session's id.
 */
public class NavigationSession$1 implements Runnable {
    public final NavigationSession session;
    public final NavigationAction navigationAction;

    public NavigationSession$1(NavigationSession session, NavigationAction action) {
        this.session = session;
        this.navigationAction = action;
    }

    @Override
    public void run() {
        NavigationSession$NavigationSessionListener listener = session.listenerRef.get();
        // If the listener has been collected, the action is silently dropped.
        if (listener != null) {
            listener.onNavigationAction(session.sessionId, navigationAction);
        }
    }
}
