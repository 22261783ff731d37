package search

/**
 * The station row's item of `app.promo.PromoAdapterDelegate`'s view type 3: the delegate takes
 * rows of this type and hands the bound one on when its info icon is clicked. Its callers read
 * no member of it.
 */
class ResetPageState
