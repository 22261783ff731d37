package ru.yandex.metro.promocode.card.presenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A picture of the older promo card, loaded from its address over a placeholder.
 */
public interface ImageElement extends VisibleElement {
    void loadImage(@NonNull String url, @Nullable Drawable placeholder);
}
