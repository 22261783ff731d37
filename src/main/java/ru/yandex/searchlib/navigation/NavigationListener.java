package ru.yandex.searchlib.navigation;

/** Told the action that a navigation session resolved to. */
public interface NavigationListener {
    void onNavigationAction(String sessionId, NavigationAction action);
}
