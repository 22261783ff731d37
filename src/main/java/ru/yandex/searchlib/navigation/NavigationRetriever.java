package ru.yandex.searchlib.navigation;

/** Asks the navigation server what a query leads to. */
public interface NavigationRetriever {

    /** Receives the navigation server's answers for one session. */
    public interface NavigationResponseListener {
    }
}
