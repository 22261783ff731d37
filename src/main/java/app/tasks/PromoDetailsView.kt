package app.tasks

import app.dispatch4.Binder2

/** The promo details card's view as its presenter and intent references see it (PromoDetailsActions). */
interface PromoDetailsView : Binder2<Any>
