package ru.yandex.searchlib.promo;

/** The promo screen's actions: shown while a view is attached, closed, or the promoted app downloaded. */
public interface PromoPresenter {
    void attachView(PromoView view);

    void detachView();

    /** {@code back}: closed with the back button rather than "not interested". */
    void closePromo(boolean back);

    void download();
}
