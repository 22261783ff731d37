package com.yandex.passport.api;

import android.os.Parcelable;

/**
 * A parcelable with size.
 */
public interface SizedParcelable extends Parcelable {
    /**
     * Size compares by value, so results can be checked with equals.
     */
    Size getSize();
}
