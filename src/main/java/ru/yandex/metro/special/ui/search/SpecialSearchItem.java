/*
 * Common Parcelable base type for the entries that SpecialSearchViewState lists.
 */
package ru.yandex.metro.special.ui.search;

import android.os.Parcelable;

public abstract class SpecialSearchItem implements Parcelable {
}
