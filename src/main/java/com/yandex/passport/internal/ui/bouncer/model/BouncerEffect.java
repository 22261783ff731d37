/*
 * Marker interface with no methods, implemented here by BouncerEffectKind.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerEffect {
}
