package com.yandex.passport.internal.social.esia

/** The result of the ESIA binding page (OnBindingResult), kept as the binding screen's content.result. */
interface WebPageArgs
