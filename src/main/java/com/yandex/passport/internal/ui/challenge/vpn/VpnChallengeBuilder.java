/*
 * Empty interface; VpnChallengeComposeBuilder implements it.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

public interface VpnChallengeBuilder {
}
