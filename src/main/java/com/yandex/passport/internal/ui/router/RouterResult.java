/*
 * Router outcome that can be put into a Parcel for Android.
 */
package com.yandex.passport.internal.ui.router;

import android.os.Parcelable;

public interface RouterResult extends Parcelable {}
