/*
 * Web authentication wish that carries a Sloth action as its request.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.SlothAction

internal data class SlothExternalRequestWish(val request: SlothAction) : WebAuthnWish
