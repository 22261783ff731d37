/*
 * Declares WidgetInfoProvider as an empty interface with no methods.
 */
package ru.yandex.searchlib.widget;

public interface WidgetInfoProvider {

}
