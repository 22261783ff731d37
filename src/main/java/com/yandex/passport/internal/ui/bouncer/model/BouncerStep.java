/*
 * Empty marker interface for step values; BouncerStepKind implements it.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerStep {
}
