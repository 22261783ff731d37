/*
 * Immutable action carrying one boolean; equality and hashing use only that boolean.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

public final class VpnChallengeSetOpenSettingsAction implements IntentHandler {
    public final boolean value;

    public VpnChallengeSetOpenSettingsAction(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnChallengeSetOpenSettingsAction)) {
            return false;
        }
        // Instances are equal exactly when their values match; for example, two
        // SetOpenSettings(true) are equal.
        if (this.value == ((VpnChallengeSetOpenSettingsAction) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Produces text such as "SetOpenSettings(value=true)".
        return new StringBuilder("SetOpenSettings(value=").append(this.value).append(')').toString();
    }
}
