package app.scheme

import app.di3.SchemeUpdateHolder
import app.scheme.update.SchemeUpdateDependencies
import app.scheme2.PreferredSchemeComponentProvider
import javax.inject.Provider
import ui.lifecycle2.ActivityScope

/**
 * One of the activity graph's switching providers: kind 0 is the second object that the launcher
 * binds to its lifecycle (an app.di3.ScopedHolder), the preferred scheme's update check
 * (SchemeUpdateHolder) over the activity scope, the preferred scheme component provider and the
 * update dependencies. The graph also hands it the update manager, the ads manager provider and the
 * start-up config parser, which that check doesn't read.
 */
class ChooserRenderLambda(
    private val activityScope: Provider<*>,
    private val preferredSchemeComponentProvider: Provider<*>,
    private val useCase: Provider<*>,
    auth: Provider<*>,
    data: Provider<*>,
    viewModel: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> SchemeUpdateHolder(
            activityScope.get() as ActivityScope,
            preferredSchemeComponentProvider.get() as PreferredSchemeComponentProvider,
            useCase.get() as SchemeUpdateDependencies,
        )
        else -> throw AssertionError(kind)
    }
}
