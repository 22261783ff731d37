/*
 * Three BouncerStep singletons, FIRST, SECOND and THIRD, with no fields, so only reference
 * identity tells them apart.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class BouncerStepKind implements BouncerStep {
    public static final BouncerStepKind FIRST = new BouncerStepKind();

    public static final BouncerStepKind SECOND = new BouncerStepKind();
    public static final BouncerStepKind THIRD = new BouncerStepKind();
}
