/*
 * EBS event that wraps a sloth cancel event coming from the UI.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.sloth.ui.SlothCancelEvent

internal data class SlothExternalUiWish(val externalWish: SlothCancelEvent): EbsEvent
