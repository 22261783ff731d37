package ru.yandex.searchlib.navigation;

/** What a navigation request resolved to (an application or a url to open). */
public class NavigationAction {
}
