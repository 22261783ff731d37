/*
 * Empty abstract base for change-current states; it adds no members to ChangeCurrentState.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

abstract public class ChangeCurrentBaseState implements ChangeCurrentState {
}
