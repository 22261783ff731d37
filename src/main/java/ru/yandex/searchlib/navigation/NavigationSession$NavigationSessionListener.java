package ru.yandex.searchlib.navigation;

/**
 * Listener for session results. It adds no methods of its own.
 */
public interface NavigationSession$NavigationSessionListener extends NavigationListener {}
