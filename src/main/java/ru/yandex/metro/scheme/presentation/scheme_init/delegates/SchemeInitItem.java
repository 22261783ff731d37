/*
 * Common type for the parcelable entries that a scheme init list can hold.
 */
package ru.yandex.metro.scheme.presentation.scheme_init.delegates;

import android.os.Parcelable;

public interface SchemeInitItem extends Parcelable {
}
