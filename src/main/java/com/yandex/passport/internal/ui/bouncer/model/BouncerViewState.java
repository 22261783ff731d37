/*
 * Marker interface for view states, implemented by IdleState and LoadingState.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerViewState {
}
