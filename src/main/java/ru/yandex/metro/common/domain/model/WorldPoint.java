/*
 * Read-only pair of float coordinates that can also be parcelled.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcelable;

public interface WorldPoint extends Parcelable {

    float getX();

    float getY();
}
