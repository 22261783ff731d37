package ru.yandex.metro.promocode.card.contract;

/**
 * The presenter that the older promo code card is built with; the card only holds it.
 */
public interface PromoDetailsPresenter {
}
