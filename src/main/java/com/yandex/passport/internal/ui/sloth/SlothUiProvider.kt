/*
 * Supplies the single lazily built SlothUi as delegate, under type 11.
 */
package com.yandex.passport.internal.ui.sloth

import app.dispatch.TypedHolder

internal class SlothUiProvider(val slabProvider: SlothDependencies) : TypedHolder(11) {
    override fun createDelegate() = slabProvider.uiSelf
}
