package com.yandex.passport.internal.ui.bouncer.sloth

import androidx.fragment.app.FragmentManager
import app.external.StateMapper
import app.fragment.backstack.BackStackController
import app.fragment.backstack.FragmentManagerHolder
import javax.inject.Provider

/**
 * One of the graphs' switching providers (R8 put it under the sign-in library's package): get()
 * builds the binding chosen by [kind] from its providers' objects. 25: the launcher's back stack
 * controller over the activity's fragment manager (its holder, the state mapper, the manager).
 * The app graph's kinds 23, 24 and 26-29 build objects that nothing reads yet. Each call builds a
 * new object; the graph's DoubleCheck keeps one.
 */
class SwitchingProvider<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<T> {

    /** The activity graph's back stack binding; its module instance is not used. */
    constructor(module: Any, holder: Provider<*>, mapper: Provider<*>, fragmentManager: Provider<*>) :
        this(holder, mapper, fragmentManager, 25)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        25 -> BackStackController(
            first.get() as FragmentManagerHolder,
            second.get() as StateMapper,
            third.get() as FragmentManager,
        )
        else -> throw AssertionError(kind)
    } as T
}
