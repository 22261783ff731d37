package ru.yandex.metro.promocode.card.presenter;

/**
 * A part of the older promo card that the presenter shows or hides (View.VISIBLE, INVISIBLE, GONE).
 */
public interface VisibleElement {
    void setVisibility(int visibility);
}
