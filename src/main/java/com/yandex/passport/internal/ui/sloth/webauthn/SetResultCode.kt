/*
 * A WebAuthNCommand that carries a result code and an optional result intent.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import android.content.Intent

internal data class SetResultCode(val resultCode: Int, val intent: Intent?) : WebAuthNCommand
