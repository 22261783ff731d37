/*
 * Abstract Parcelable base for route detail sections; ride and transfer sections extend it.
 */
package ru.yandex.metro.route.ui.common;

import android.os.Parcelable;

public abstract class RouteDetailsSection implements Parcelable {
}
