package ru.yandex.searchlib.navigation;

/** Turns a navigation response into the action to take. */
public interface NavigationActionProvider {
}
