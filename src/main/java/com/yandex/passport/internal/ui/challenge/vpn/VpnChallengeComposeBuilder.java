package com.yandex.passport.internal.ui.challenge.vpn;

/**
 * Holds the error holder; has no members beyond that field.
 */
public final class VpnChallengeComposeBuilder implements VpnChallengeBuilder {
    public final VpnChallengeErrorHolder state;

    public VpnChallengeComposeBuilder(VpnChallengeErrorHolder vpnChallengeErrorHolder) {
        this.state = vpnChallengeErrorHolder;
    }
}
