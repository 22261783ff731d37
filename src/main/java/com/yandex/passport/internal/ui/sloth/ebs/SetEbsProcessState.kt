/*
 * Action whose reducer branch replaces both the process state and the sloth parameters in one
 * step.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.sloth.data.SlothParams

data class SetEbsProcessState(
    val newState: EbsProcessState,
    val params: SlothParams,
) : EbsAction
