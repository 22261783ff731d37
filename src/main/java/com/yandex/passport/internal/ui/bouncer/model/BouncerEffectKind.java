package com.yandex.passport.internal.ui.bouncer.model;

/**
 * Four singleton effects (UNDEFINED, the web sign-in's finished login, does nothing). Receivers tell them apart by identity, since equals is not overridden.
 */
public final class BouncerEffectKind implements BouncerEffect {
    public static final BouncerEffectKind CLOSE = new BouncerEffectKind();
    public static final BouncerEffectKind DISMISS = new BouncerEffectKind();
    /** The roundabout's close (its close button, its sheet hidden): the same effect as [CLOSE], which leaves the sign-in. */
    public static final BouncerEffectKind CANCEL = CLOSE;
    public static final BouncerEffectKind RETRY = new BouncerEffectKind();
    public static final BouncerEffectKind UNDEFINED = new BouncerEffectKind();
}
