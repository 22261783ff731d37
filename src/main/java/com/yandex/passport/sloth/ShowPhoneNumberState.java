/*
 * Event asking to show the phone number, carrying a user-menu callback; equality and hash depend
 * on that callback alone.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuResultCallback;

public final class ShowPhoneNumberState implements SlothEvent {

    public ShowPhoneNumberState(UserMenuResultCallback callback) {
        this.callback = callback;
    }

    public final UserMenuResultCallback callback;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // callback must be non-null, since equals and hashCode both dereference it directly.
            return (obj instanceof ShowPhoneNumberState) && this.callback.equals(((ShowPhoneNumberState) obj).callback);
        }
        return true;
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShowPhoneNumber(callback=" + this.callback + ")";
    }
}
