/*
 * A stateless style with one shared INSTANCE. It has no equals override, so comparison is by
 * identity.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class DarkBackgroundStyle implements BackgroundStyle {
    public static final DarkBackgroundStyle INSTANCE = new DarkBackgroundStyle();
}
