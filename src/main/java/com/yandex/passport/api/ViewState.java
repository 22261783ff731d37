/*
 * A marker interface with no members, implemented here by ActiveState and IdleState.
 */
package com.yandex.passport.api;

public interface ViewState {
}
