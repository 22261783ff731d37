/*
 * Back stack entry for a special scheme, carrying its SpecialSchemeInfo. The three-argument
 * constructor makes type 0, the scheme screen, with animations the caller gives. The two-argument
 * constructor makes type 1, the info card, with the regular animations.
 */
package app.external

import androidx.fragment.app.Fragment
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import app.scheme.special.SpecialSchemeScreen
import app.factory.SpecialSchemeInfo
import app.specialinfo.SpecialInfoCardAdapterDelegate

class SpecialInfoHistoryEntry private constructor(
    name: String,
    val screenType: Int,
    val screenArg: SpecialSchemeInfo,
    containerId: Int,
    animations: FragmentAnimations?,
) : StackEntry(name, containerId, animations) {
    constructor(name: String, info: SpecialSchemeInfo) :
        this(name, 1, info, 2131428279, EntryAnimations.regular)

    constructor(animations: FragmentAnimations?, name: String, info: SpecialSchemeInfo) :
        this(name, 0, info, 2131427779, animations)

    override fun createFragment(): Fragment = when (screenType) {
        0 -> SpecialSchemeScreen().apply {
            specialSchemeInfo = screenArg
        }

        else -> SpecialInfoCardAdapterDelegate().apply {
            specialSchemeInfo = screenArg
        }
    }
}
