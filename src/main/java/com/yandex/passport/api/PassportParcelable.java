package com.yandex.passport.api;

import android.os.Parcelable;

/**
 * Adds no methods to Parcelable. ImageSpec returns it as a preview.
 */
public interface PassportParcelable extends Parcelable {
}
