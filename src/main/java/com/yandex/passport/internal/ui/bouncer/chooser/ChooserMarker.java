/*
 * Empty marker interface; DefaultChooserState implements it.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

public interface ChooserMarker {
}
