/*
 * Tests or builds values against one fixed scheme id, with kind deciding what o must be and what
 * comes back: a membership check in a scheme list, a comparison, a SchemeEntry, or a back-stack
 * push.
 */
package app.di.factory

import app.external.ExternalLinks
import app.external.HistoryEntry
import app.external.HistoryKeys
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.naming.ClassNames
import app.scheme2.SchemeDescription
import app.scheme3.SchemeUpdateSession
import app.special.search.SearchScreen
import app.fragment.backstack.BackStackState
import app.util.BackStacks
import com.yandex.metrokit.scheme_manager.Scheme

class SchemeMatcher(
    private val schemeId: SchemeId2,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The ExternalLinks argument is not stored; this constructor only fixes kind 3, the back-stack
     * push.
     */
    constructor(externalLinks: ExternalLinks, schemeId: SchemeId2) : this(schemeId, 3)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 searches the schemes of every group (the wrapper's getSchemes flattens
                // them). An empty list gives false, the same as no match.
                val schemeList = o as SchemeListWrapper
                val list = ArrayList<SchemeInfo>()
                list.addAll(schemeList.getSchemes())
                return if (list.isEmpty()) false
                else list.any { it.getSchemeId() == schemeId }
            }

            1 -> {
                val session = o as SchemeUpdateSession
                // Returns true when the session belongs to a different scheme, so a filter using
                // it drops the sessions for this scheme.
                return session.id != schemeId
            }

            2 -> {
                val scheme = o as Scheme
                return SchemeEntry(schemeId, scheme)
            }

            3 -> {
                val currentHistory = o as BackStackState
                val root = HistoryKeys.root
                val schemeHistoryId = ClassNames.nameOf(SearchScreen::class)
                // Returns what BackStacks.push gives for the state o plus an entry keyed by
                // SearchScreen's class name and carrying schemeId.
                return BackStacks.push(currentHistory, HistoryEntry(schemeHistoryId, schemeId))
            }

            else -> {
                val appState = o as SchemeDescription
                // Any kind not listed above compares the description's scheme id with schemeId for
                // equality.
                return appState.schemeId == schemeId
            }
        }
    }
}
