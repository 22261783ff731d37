/*
 * Empty interface; VpnChallengeDismissJob passes instances to the store's dependencies.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

public interface VpnChallengeCallback {
}
