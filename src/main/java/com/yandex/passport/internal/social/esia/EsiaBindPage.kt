package com.yandex.passport.internal.social.esia

import android.net.Uri

/** Written (R8's `esia.J_2`, in no file): the ESIA page's redirect to [uri], an intent of the binding screen. */
data class EsiaRedirect(val uri: Uri)

/**
 * Written (R8's `esia.N_2`, in no file; `app.reactive.MultiCaseFunction` 23 is its page's redirect
 * callback): the ESIA binding page, handing each redirect to the binding screen's intents ([intents]).
 */
class EsiaBindPage(val intents: (EsiaRedirect) -> Unit)
