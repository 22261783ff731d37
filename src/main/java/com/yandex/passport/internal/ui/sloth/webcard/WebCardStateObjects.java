/*
 * Three distinct singleton state values; with no equals of their own, they compare by identity.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public final class WebCardStateObjects implements WebCardStateType {
    public static final WebCardStateObjects FIRST = new WebCardStateObjects();
    public static final WebCardStateObjects SECOND = new WebCardStateObjects();
    public static final WebCardStateObjects THIRD = new WebCardStateObjects();
}
