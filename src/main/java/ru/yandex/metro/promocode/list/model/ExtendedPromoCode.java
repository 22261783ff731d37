package ru.yandex.metro.promocode.list.model;

import android.support.annotation.NonNull;

import ru.yandex.metro.promocode.data.model.PromoCode;

/**
 * A promo code of the list together with whether the user has not seen it yet.
 */
public class ExtendedPromoCode {
  @NonNull public final PromoCode promoCode;
  public final boolean isNew;

  public ExtendedPromoCode(@NonNull PromoCode promoCode, boolean isNew) {
    this.promoCode = promoCode;
    this.isNew = isNew;
  }
}
