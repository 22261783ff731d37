// The sign-in library's binding that R8 merged into SwitchFactory (its type 2, a class of the
// library's web UI built from its reporter, event sender and params). Nothing in the program makes
// this type, and its classes are R8-named classes of the library that are not in the tree, so this
// stays out of the build (README, "Files out of the build").
package app.ad.screen

import com.yandex.passport.sloth.f0_2
import com.yandex.passport.sloth.w_2
import com.yandex.passport.sloth.data.m_2
import com.yandex.passport.sloth.ui.l0_2

internal fun SwitchFactory.signInBinding(): Any = when (type) {
            2 -> {
                val reporter = primaryProvider.get() as f0_2
                val sender = secondaryProvider.get() as w_2
                val params = contextHolder.get() as m_2
                l0_2(reporter, sender, params)
            }
    else -> throw AssertionError(type)
}
