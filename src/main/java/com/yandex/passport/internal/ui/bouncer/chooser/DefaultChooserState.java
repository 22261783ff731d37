/*
 * Stateless singleton marker; the shared INSTANCE carries no fields.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

public final class DefaultChooserState implements ChooserMarker {
    public static final DefaultChooserState INSTANCE = new DefaultChooserState();
}
