package ru.yandex.metro.promocode.card.presenter;

import android.support.annotation.Nullable;

/**
 * A text of the older promo card that the presenter fills.
 */
public interface TextElement extends VisibleElement {
    void setText(@Nullable CharSequence text);
}
