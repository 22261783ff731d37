package ru.yandex.searchlib.promo;

import androidx.annotation.NonNull;

/** The promo screen as its presenter drives it. */
public interface PromoView {
    void showPromo(@NonNull PromoData promoData);

    void showMarketNotFound();

    void finishPromo();
}
