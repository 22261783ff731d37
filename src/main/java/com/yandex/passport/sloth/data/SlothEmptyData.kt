package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/** The sign-in start page with nothing filled in. */
internal data class SlothEmptyData(val properties: SlothLoginProperties) : SlothDependencyData(ActionType.Empty) {
    override val dependencies get() = properties
}
