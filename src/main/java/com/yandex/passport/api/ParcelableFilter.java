package com.yandex.passport.api;

import android.os.Parcelable;

/**
 * Adds no methods to Parcelable. ImageSpec returns it as an accent color.
 */
public interface ParcelableFilter extends Parcelable {
}
