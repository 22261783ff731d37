/*
 * An empty features config; PopupSearchUi creates one in its constructor and keeps it.
 */
package ru.yandex.searchlib.search;

public class DefaultPopupSearchUiFeaturesConfig {
}
