/*
 * Wires the three screen intents to ExperimentsPresenterAction kinds. Kind 0 handles value edits,
 * kind 1 handles resets and kind 2 handles back. The initial state comes from the ViewDelegate,
 * and every subscription is added to the lifecycle's BindScope.
 */
package app.experiments

import ui.ViewDelegate
import app.binding.BindScope
import app.debug.ScreenActionSource
import app.presenter.LifecyclePresenter
import app.statusbar.StatusBarController
import experiments.ExperimentKeys
import experiments.ExperimentsStorage

class ExperimentsPresenter(
    val experimentsManager: ExperimentsStorage,
    val statusBarController: StatusBarController,
    val stateMapper: ViewDelegate,
    val navigator: ScreenActionSource
) : LifecyclePresenter<ExperimentsScreenState>(stateMapper.createState()) {

    override fun createViewState(): StatusBarController = statusBarController

    override fun handleLifecycleEvent(disposables: BindScope) {
        disposables.add(
            intent(ValueChangesProperty)
                .doOnNext(ExperimentsPresenterAction(this, 0))
        )

        disposables.add(
            intent(ResetClicksProperty)
                .doOnNext(ExperimentsPresenterAction(this, 1))
        )

        disposables.add(
            intent(BackIntentProperty)
                .doOnNext(ExperimentsPresenterAction(this, 2))
        )
    }

    companion object {

        /**
         * first throws NoSuchElementException when no key in ExperimentKeys.ALL matches, so an
         * unknown name fails the stream.
         */
        @JvmStatic
        fun findExperiment(key: String) =
            ExperimentKeys.ALL.first { experiment -> experiment.key == key }
    }
}
