package ru.yandex.metro.promocode.list.presenter;

import android.support.annotation.NonNull;

import ru.yandex.metro.promocode.data.model.PromoCode;

/**
 * A promo code of the list and its position there, as clicked or as shown on screen.
 */
public class PromoItemClick {
  @NonNull public final PromoCode promoCode;
  public final int position;

  public PromoItemClick(@NonNull PromoCode promoCode, int position) {
    this.promoCode = promoCode;
    this.position = position;
  }
}
