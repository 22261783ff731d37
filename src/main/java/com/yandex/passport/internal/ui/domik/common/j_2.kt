package com.yandex.passport.internal.ui.domik.common

import android.view.View
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment

/**
 * A sign-in step with two fields whose button first takes the user from the first field ([h0]) to the
 * second ([i0]) and only then goes on ([k0], the step's action: a guess). R8's `domik.common.j_2`;
 * inferred from `scheme.picker.ClickDispatcher` kind 12 alone. No built
 * step extends it yet.
 */
internal abstract class j_2<V : BaseDomikFragment, T : DomikState> : DomikBaseFragment<V, T>() {

    /** The step's first field. */
    abstract fun h0(): View

    /** The step's second field. */
    abstract fun i0(): View

    /** Goes on with both fields: the step's action. */
    fun k0() = onActionClick()
}
