/*
 * An image setting holding one Lottie animation resource id. Equality and hash depend only on that
 * id, and toString gives Lottie(lottieAnimationResId=N).
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class LottieProgressStyle implements ImageSetting {
    public final int lottieAnimationResId;

    public LottieProgressStyle(int i) {
        this.lottieAnimationResId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieProgressStyle)) {
            return false;
        }
        return this.lottieAnimationResId == ((LottieProgressStyle) obj).lottieAnimationResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so equal ids always give equal hashes.
        return Integer.hashCode(this.lottieAnimationResId);
    }

    @Override
    public String toString() {
        return Z1.n_2.p(new StringBuilder("Lottie(lottieAnimationResId="), this.lottieAnimationResId, ')');
    }
}
