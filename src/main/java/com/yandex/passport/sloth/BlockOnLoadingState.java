/*
 * Event carrying whether loading should block; equality, hash and text form all come from that
 * single flag.
 */
package com.yandex.passport.sloth;

public final class BlockOnLoadingState implements SlothEvent {

    public BlockOnLoadingState(boolean blockOnLoading) {
        this.blockOnLoading = blockOnLoading;
    }

    public final boolean blockOnLoading;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two different instances are equal exactly when their flags match.
            return obj instanceof BlockOnLoadingState && this.blockOnLoading == ((BlockOnLoadingState) obj).blockOnLoading;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.blockOnLoading);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BlockOnLoading(blockOnLoading=" + this.blockOnLoading + ")";
    }
}
