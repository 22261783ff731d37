/*
 * Yields retry delays that roughly double on each getDelay call, clamped between the constructor's
 * minimum and maximum.
 */
package ru.yandex.searchlib.network;

import java.util.Random;

public class ExponentialBackOff {
    private static final double FACTOR = 2.0d;
    private static final double JITTER = 0.1d;
    private final Random mRandom = new Random();
    private long mCurDelay = 0;
    private final long mMinDelay;
    private final long mMaxDelay;

    public ExponentialBackOff(long minDelay, long maxDelay) {
        mMinDelay = minDelay;
        mMaxDelay = maxDelay;
    }

    public long getDelay() {
        // Jitter, a Gaussian sample times 10% of the delay, is capped at half the delay either
        // way; starting from zero, the first call returns the minimum.
        mCurDelay = (long) (Math.min(mCurDelay / 2.0d, Math.max(-mCurDelay / 2.0d, mCurDelay * mRandom.nextGaussian() *
                JITTER)) + (mCurDelay * FACTOR));
        mCurDelay = Math.max(mMinDelay, Math.min(mCurDelay, mMaxDelay));
        return mCurDelay;
    }
}
