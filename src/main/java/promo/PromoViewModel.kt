package promo

/**
 * Written (in no file; advert.SchemeStepFunction 19 reads it): the scheme screen's promo entry;
 * [isDismissed] once its user has closed it, after which it stays hidden.
 */
class PromoViewModel {
    @Volatile
    var isDismissed: Boolean = false
}
