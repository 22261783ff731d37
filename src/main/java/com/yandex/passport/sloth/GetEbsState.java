/*
 * Action carrying a user-menu callback; equality and hash depend on that callback alone.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuResultCallback;

public final class GetEbsState implements SlothAction {

    public final UserMenuResultCallback callback;

    public GetEbsState(UserMenuResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetEbsState)) {
            return false;
        }
        // callback must be non-null, since equals and hashCode both dereference it directly.
        return callback.equals(((GetEbsState) obj).callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final String toString() {
        return "GetEbsState(callback=" + callback + ")";
    }
}
