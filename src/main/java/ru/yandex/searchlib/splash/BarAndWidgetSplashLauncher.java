/*
 * An empty public class in the splash package, with no members.
 */
package ru.yandex.searchlib.splash;

public class BarAndWidgetSplashLauncher {
}
