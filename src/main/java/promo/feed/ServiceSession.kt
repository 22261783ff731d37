package promo.feed

import app.dispatch4.Binder2

/** The promo feed card's view as its presenter and intent references see it (PromoFeedView). */
interface ServiceSession : Binder2<Any>
