/*
 * A WebAuthNCommand that carries one SlothParams value as its payload.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.data.SlothParams

internal data class SetSlothParams(val params: SlothParams) : WebAuthNCommand
