/*
 * Relogin action data for one uid: an optional login, an editable flag and login properties, which
 * it also exposes as its dependencies.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * canGoBack defaults to true when not given.
 */
internal data class ReloginAction(
    val login: String?,
    override val uid: Uid,
    val editable: Boolean,
    val properties: SlothLoginProperties,
    val canGoBack: Boolean = true
) : SlothDependencyData(ActionType.Relogin), UidProvider {
    override val dependencies get() = properties

    /**
     * Prints as Relogin(...) instead of the class name.
     */
    override fun toString() =
        "Relogin(login=$login, uid=$uid, editable=$editable, properties=$properties, canGoBack=$canGoBack)"
}
