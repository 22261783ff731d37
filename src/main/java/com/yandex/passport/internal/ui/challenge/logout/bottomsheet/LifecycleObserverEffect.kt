/*
 * Used as a disposable effect, it adds a new ShowOnResumeObserver, built from showOnResume and
 * onResumed, to the owner's lifecycle. It returns a result that removes that same observer, so
 * each invoke pairs one addObserver with one removeObserver.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState as CompositionBackHandler
import androidx.compose.runtime.DisposableEffectScope

class LifecycleObserverEffect(
    val owner: LifecycleOwner,
    val showOnResume: Boolean,
    val onResumed: CompositionBackHandler<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ShowOnResumeObserver(showOnResume, onResumed)
        owner.lifecycle.addObserver(observer)
        // The result holds this exact observer instance, because removeObserver needs the same
        // object that was added.
        return LifecycleObserverEffectResult(owner, observer)
    }

    // Detaches the observer once the effect leaves the composition.
    class LifecycleObserverEffectResult(
        val owner: LifecycleOwner,
        val observer: ShowOnResumeObserver,
    ) : DisposableEffectResult {

        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
