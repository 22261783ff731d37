package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.sloth.data.SlothParams

/**
 * A state that holds the parameters to start sloth; ShowSloth holds a SlothState instead. It is the
 * sloth middleware's action too.
 */
internal data class StartSloth(val slothParams: SlothParams) : BouncerState, RouterAction
