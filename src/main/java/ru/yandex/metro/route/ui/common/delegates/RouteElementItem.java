/*
 * A common type for route list rows; it adds nothing beyond Parcelable.
 */
package ru.yandex.metro.route.ui.common.delegates;

import android.os.Parcelable;

public interface RouteElementItem extends Parcelable {
}
