/*
 * Empty interface declaring no methods; it serves only as a common type.
 */
package com.yandex.passport.sloth.ui;

public interface UiAction {
}
