package app.scheme

import javax.inject.Provider

/**
 * One of the activity graph's switching providers: kind 0 is the second object that the launcher
 * binds to its lifecycle (an app.di3.ScopedHolder), over the activity scope, the preferred scheme
 * component provider and four of the app graph's providers. No file names that holder's class, so
 * get() makes none yet.
 */
class ChooserRenderLambda(
    private val activityScope: Provider<*>,
    private val preferredSchemeComponentProvider: Provider<*>,
    private val useCase: Provider<*>,
    private val auth: Provider<*>,
    private val data: Provider<*>,
    private val viewModel: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = throw UnsupportedOperationException(
        "ChooserRenderLambda $kind: the launcher's second lifecycle holder is found nowhere")
}
