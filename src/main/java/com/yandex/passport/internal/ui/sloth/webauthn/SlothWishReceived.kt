package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.SlothWish

/** A wish of the session's web page carried as a [WebAuthnWish]. */
internal data class SlothWishReceived(val wish: SlothWish) : WebAuthnWish
