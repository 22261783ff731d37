package ru.yandex.metro.promocode.card.contract;

import ru.yandex.metro.promocode.model.PromoCode;

import rx.Observable;

/**
 * The older promo code card as its presenter sees it: the code to show and the card's clicks.
 */
public interface PromoDetailsView {

    void showPromoCode(PromoCode promoCode);

    Observable<Void> onShowClicked();

    Observable<Void> onCopyClicked();

    Observable<Void> onPhoneClicked();

    Observable<Void> onUrlClicked();

    Observable<Void> onCloseClicked();

    Observable<Void> onDeepClicked();
}
