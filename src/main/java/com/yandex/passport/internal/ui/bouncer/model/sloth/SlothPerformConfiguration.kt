/*
 * Holds the primary performer router that SlothMiddleware wraps into each session's perform
 * configuration.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.sloth.performers.SlothPerformerRouter

internal class SlothPerformConfiguration(
    val primarySlothPerformBinder: SlothPerformerRouter,
)
