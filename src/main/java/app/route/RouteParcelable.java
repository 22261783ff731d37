/*
 * Abstract base that declares Parcelable but implements none of its methods.
 */
package app.route;

import android.os.Parcelable;

public abstract class RouteParcelable implements Parcelable {
}
