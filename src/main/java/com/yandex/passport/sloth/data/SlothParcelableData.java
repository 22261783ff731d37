/*
 * Abstract Parcelable with no members; subclasses must implement describeContents and
 * writeToParcel themselves.
 */
package com.yandex.passport.sloth.data;

import android.os.Parcelable;

public abstract class SlothParcelableData implements Parcelable {
}
