package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.common.core.Uid;

/**
 * Subclasses supply both uids, primary and secondary.
 */
public abstract class BouncerCredentials {
    public abstract Uid getPrimary();

    public abstract Uid getSecondary();
}
