/*
 * Declares an empty marker interface, WidgetComponent, with no methods to implement.
 */
package ru.yandex.searchlib.widget;

public interface WidgetComponent {

}
