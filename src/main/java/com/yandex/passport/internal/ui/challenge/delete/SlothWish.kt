package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.core.Uid

/**
 * Written (in no file; the delete challenge's model names it): the account of [uid] is to be deleted
 * on the web page instead; [afterNetworkError] when the native deletion failed on the network.
 */
data class SlothWish(val uid: Uid, val afterNetworkError: Boolean) : Action
