/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

public interface ChooserAction {
}
