/*
 * Marker interface with no methods, implemented by CheckConnection, FinishRegistration and others.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerState {
}
