package promo

/**
 * The scheme screen's promo entry; [isDismissed] once its user has closed it, after which it stays
 * hidden (advert.SchemeStepFunction 19 reads it).
 */
class PromoViewModel {
    @Volatile
    var isDismissed: Boolean = false
}
