/*
 * Builds one of two challenge-screen dependencies only when invoked. Variant 0 makes a new
 * ProgressView2 from the host, a new ProgressProperties and the properties of the host's global
 * component, creating a new view on every call. Any other variant returns the UI object from the
 * host's component.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.ui.challenge.ChallengeHost;
import com.yandex.passport.internal.ui.common.ProgressView2;
import kotlin.jvm.functions.Function0;

public final class ChallengeDependencyProvider implements Function0 {
    public final int variant;
    public final ChallengeHost host;

    public ChallengeDependencyProvider(ChallengeHost challengeHost, int variant) {
        this.variant = variant;
        this.host = challengeHost;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ChallengeHost challengeHost = this.host;
                PassportProperties2 properties = challengeHost.globalComponent.getProperties();
                return new ProgressView2(challengeHost, new ProgressProperties(), properties);
            // Every value other than 0, negatives included, ends up here.
            default:
                return this.host.getComponent().getUi();
        }
    }
}
