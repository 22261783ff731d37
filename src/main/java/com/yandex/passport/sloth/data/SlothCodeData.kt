package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/** Sign-in of [uid] with a code, sent at [time] to [destination]. */
internal data class SlothCodeData(
    override val uid: Uid,
    val time: Long,
    val destination: String?,
    val canGoBack: Boolean,
    val properties: SlothLoginProperties
) : SlothDependencyData(ActionType.Code), UidProvider {
    override val dependencies get() = properties
}
