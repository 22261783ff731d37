/*
 * Empty class, used as the type of the last BaseNotificationDeepLinkHandler constructor parameter.
 */
package ru.yandex.searchlib.deeplinking;

public final class BaseNotificationDeepLinkHandler$HandlerListener$EmptyListener {}
