/*
 * Field-less action whose value is always QueryHost.INSTANCE.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

public final class VpnChallengeSetResultAction implements IntentHandler {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnChallengeSetResultAction)) {
            return false;
        }
        QueryHost queryHost = QueryHost.INSTANCE;
        // The singleton is compared with itself, so any two instances of this class are equal.
        if (!queryHost.equals(queryHost)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats all instances as one value.
        return -376798774;
    }

    @Override
    public final String toString() {
        return "SetResult(value=" + QueryHost.INSTANCE + ")";
    }
}
