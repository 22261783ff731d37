/*
 * Ready event carrying a success flag; equality and hash depend only on that flag.
 */
package com.yandex.passport.sloth;

public final class ReadyState implements SlothEvent {

    public ReadyState(boolean success) {
        this.success = success;
    }

    public final boolean success;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ReadyState && this.success == ((ReadyState) obj).success;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals: equal flags give equal hashes, 1231 for true and 1237 for false.
        return Boolean.hashCode(this.success);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Ready(success=" + this.success + ")";
    }
}
