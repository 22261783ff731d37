/*
 * EBS event that wraps a sloth action so the store can handle it.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.sloth.SlothAction

internal data class SlothExternalRequestWish(
    val request: SlothAction,
) : EbsEvent
