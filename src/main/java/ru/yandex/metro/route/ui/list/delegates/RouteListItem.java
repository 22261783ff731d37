/*
 * Marker Parcelable type shared by the banner, error and route-with-details list entries.
 */
package ru.yandex.metro.route.ui.list.delegates;

import android.os.Parcelable;

public interface RouteListItem extends Parcelable {
}
