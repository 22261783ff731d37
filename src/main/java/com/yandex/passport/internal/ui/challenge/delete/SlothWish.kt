package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.core.Uid

/**
 * The account of [uid] is to be deleted on the web page instead; [afterNetworkError] when the native
 * deletion failed on the network (the delete challenge's model names it).
 */
data class SlothWish(val uid: Uid, val afterNetworkError: Boolean) : Action
