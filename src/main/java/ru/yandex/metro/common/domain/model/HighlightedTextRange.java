/*
 * Span within a text, given by a start offset and a length.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcelable;

public interface HighlightedTextRange extends Parcelable {

    int getBegin();

    int getLength();
}
