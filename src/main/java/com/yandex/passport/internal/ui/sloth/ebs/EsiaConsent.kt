/*
 * Process state that waits for ESIA consent. It holds the request's application, consumer and
 * scope, and its state type is fixed to ESIA_CONSENT_PENDING.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EsiaConsent(
    val application: String,
    val consumer: String,
    val scope: String,
) : EbsProcessState(state = EbsStateType.ESIA_CONSENT_PENDING), Parcelable
