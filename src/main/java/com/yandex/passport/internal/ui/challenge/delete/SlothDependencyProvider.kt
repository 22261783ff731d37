/*
 * Adapts the holder to TypedHolder by handing out the lazily built sloth dependencies as its
 * delegate; every call returns the same instance.
 */
package com.yandex.passport.internal.ui.challenge.delete

import app.dispatch.TypedHolder
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2 as SlothViewModel

internal class SlothDependencyProvider(val slabProvider: SlothDependencyHolder) : TypedHolder(11) {

    override fun createDelegate(): SlothViewModel = slabProvider.slothComponent.value
}
