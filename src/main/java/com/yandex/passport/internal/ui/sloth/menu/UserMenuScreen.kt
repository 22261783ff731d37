/*
 * Holds the user menu's dependencies, base UI settings and wish consumer, and exposes a lazily
 * built value.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings
import com.yandex.passport.internal.ui.sloth.ActivityWishConsumer as ActivityScreen

internal class UserMenuScreen(
    val dependenciesFactory: UserMenuDependencies,
    val baseSlothUiSettings: SlothUiSettings,
    val wishConsumer: ActivityScreen
) {
    /**
     * lazy() defaults to synchronized mode, so the factory runs at most once. UserMenuView reads
     * the result as a SlothViewModel.
     */
    val lazyDependencies: Lazy<Any?> = lazy(ChallengeFactoryLambda(21, this))
}
