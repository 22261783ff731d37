/*
 * Runs applyDarkMode for the chosen mode when subscribed, then completes; setDarkMode chains it
 * after the preference is saved.
 */
package ui.darkmode.chooser

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class DarkModeSubscriber(private val presenter: DarkModeChooserPresenter, private val strategy: DarkMode) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        presenter.darkModeUseCase.applyDarkMode(strategy)
        it.onComplete()
    }
}
