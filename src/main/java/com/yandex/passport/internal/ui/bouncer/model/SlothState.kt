/*
 * View state pairing sloth parameters with a sloth interactor; toString prints both.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.SlothInteractor

internal data class SlothState(
    val params: SlothParams,
    val interactor: SlothInteractor
) : BouncerViewState {
    override fun toString(): String = "Sloth(params=$params, interactor=$interactor)"
}
