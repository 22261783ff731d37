/*
 * Shared contract for a parcelable list of scheme items.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import java.util.List;

public interface SchemeList extends Parcelable {
    List getItems();
}
