package ru.yandex.searchlib.navigation;

/** Receives the navigation server's answers for one session. */
public interface NavigationRetriever$NavigationResponseListener {
}
