/*
 * Web authentication wish that carries a Sloth cancel event from the UI.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.ui.SlothCancelEvent

internal data class SlothExternalUiWish(val externalWish: SlothCancelEvent) : WebAuthnWish
