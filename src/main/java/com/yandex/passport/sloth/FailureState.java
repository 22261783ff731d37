/*
 * Failure event with two flags: whether to show a message and whether to ignore the back-to-native
 * fallback. Equality, hash and text form use both flags.
 */
package com.yandex.passport.sloth;

public final class FailureState implements SlothEvent {

    public FailureState(boolean showMessage, boolean ignoreBackToNativeFallback) {
        this.showMessage = showMessage;
        this.ignoreBackToNativeFallback = ignoreBackToNativeFallback;
    }

    public final boolean showMessage;
    public final boolean ignoreBackToNativeFallback;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof FailureState && this.showMessage == ((FailureState) obj).showMessage && this.ignoreBackToNativeFallback == ((FailureState) obj).ignoreBackToNativeFallback;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
        // 1231*31 + 1237 = 39398.
        int i3 = Boolean.hashCode(this.showMessage) * 31;
        return Boolean.hashCode(this.ignoreBackToNativeFallback) + i3;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Failure(showMessage=" + this.showMessage + ", ignoreBackToNativeFallback=" + this.ignoreBackToNativeFallback + ")";
    }
}
