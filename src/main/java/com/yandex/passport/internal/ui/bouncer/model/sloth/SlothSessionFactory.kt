/*
 * Bundles the dependencies factory and perform configuration that SlothMiddleware reads each time
 * it builds a sloth session.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory

internal class SlothSessionFactory(
    val dependenciesFactory: SlothDependenciesFactory,
    val performConfiguration: SlothPerformConfiguration,
)
