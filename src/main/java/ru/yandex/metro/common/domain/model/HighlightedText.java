/*
 * Text paired with a list of highlights, readable as a Parcelable.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcelable;

import java.util.List;

public interface HighlightedText extends Parcelable {

    String getText();

    List getHighlights();
}
