/*
 * Marker interface with no members for change-current states.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public interface ChangeCurrentState {
}
