/*
 * Marker type for chooser list entries; adds nothing beyond Parcelable.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme.delegates;

import android.os.Parcelable;

public interface SchemeChooserItem extends Parcelable {
}
