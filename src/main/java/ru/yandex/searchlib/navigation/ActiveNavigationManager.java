package ru.yandex.searchlib.navigation;

import java.util.HashMap;
import java.util.Map;

/** The navigation sessions by id, and the query whose result is awaited. */
public class ActiveNavigationManager implements NavigationSession.NavigationSessionListener {
    public final Map<String, NavigationSession> sessions = new HashMap<>();
    public String pendingQuery;
    public NavigationAction result;

    @Override
    public void onNavigationAction(String sessionId, NavigationAction action) {
        if (sessionId.equals(pendingQuery)) {
            finishNavigation(sessionId, action);
        }
    }

    /** Ends the awaited session with its action (null when none was found). */
    public void finishNavigation(String sessionId, NavigationAction action) {
        sessions.remove(sessionId);
        pendingQuery = null;
        result = action;
    }
}
