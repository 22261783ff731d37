/*
 * Holds one DependencyFactory; VpnChallengeComposeBuilder keeps an instance of this class as its
 * state.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import com.yandex.passport.internal.ui.bouncer.error.DependencyFactory;

public final class VpnChallengeErrorHolder {
    public final DependencyFactory dependencyFactory;

    public VpnChallengeErrorHolder(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }
}
