/*
 * Wraps the one injected performer router into a SlothPerformConfiguration. Each call builds a new
 * configuration whose binders list holds just that router.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

internal class SlothDependenciesFactory(
    val primarySlothPerformBinder: SlothPerformerRouter
) {
    fun createDependencies() = SlothPerformConfiguration(
        binders = listOf(primarySlothPerformBinder)
    )
}
