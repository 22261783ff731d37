/*
 * Declares what the promo list view offers its presenter. One call draws the codes with a shared
 * color pool, and three streams report row clicks, rows coming on screen and toolbar clicks.
 */
package ru.yandex.metro.promocode.list.presenter;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.metro.promocode.color.ColorPool;
import ru.yandex.metro.promocode.list.model.ExtendedPromoCode;
import rx.Observable;

/**
 * The older promo list screen as its presenter sees it.
 */
public interface PromoListContract {
  void showPromos(@NonNull List<ExtendedPromoCode> extendedPromoCodes, @NonNull ColorPool colorPool);

  @NonNull Observable<PromoItemClick> getItemClicks();

  /**
   * Reuses PromoItemClick, so each emission carries a shown row's code and position rather than a
   * click.
   */
  @NonNull Observable<PromoItemClick> getVisibleItems();

  @NonNull Observable<Void> getToolbarClicks();
}
