/*
 * EBS event for a failed ESIA bind, carrying the exception if there is one.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.api.exception.PassportException

data class EsiaBindFailed(
    val exception: PassportException?,
) : EbsEvent
