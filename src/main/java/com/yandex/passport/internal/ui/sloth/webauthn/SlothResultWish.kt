/*
 * Web authentication wish that carries the Sloth result marker as it is.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.SlothMarker

internal data class SlothResultWish(val result: SlothMarker) : WebAuthnWish
