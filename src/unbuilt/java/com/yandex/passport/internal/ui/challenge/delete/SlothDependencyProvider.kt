package com.yandex.passport.internal.ui.challenge.delete

import app.dispatch.TypedHolder
import com.yandex.passport.sloth.ui.SlothViewModel

class SlothDependencyProvider(val slabProvider: SlothDependencyHolder) : TypedHolder(11) {

    /**
     * Each read goes through the holder's lazy, so the first read here triggers creation and later
     * reads return the same model.
     */
    override val value: SlothViewModel
        get() = slabProvider.slothComponent.value
}
