package ru.yandex.searchlib.navigation;

/** Asks the navigation server what a query leads to. */
public interface NavigationRetriever {
}
