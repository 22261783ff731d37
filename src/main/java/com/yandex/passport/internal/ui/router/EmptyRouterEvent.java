/*
 * Shared single instance of a router event with no content.
 */
package com.yandex.passport.internal.ui.router;

public final class EmptyRouterEvent implements RouterEvent
{
    public static final EmptyRouterEvent INSTANCE = new EmptyRouterEvent();
}
