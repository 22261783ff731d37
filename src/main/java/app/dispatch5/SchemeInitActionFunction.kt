/*
 * Holds three presenter steps, picked by caseIndex. Case 0 turns a loaded scheme list into the
 * chooser's rows, case 1 starts loading the list, and any other value handles back. Case 0 also
 * records one scheme in presenter.selectedScheme, which the back case later reads. So back can
 * only choose a scheme after a list holding that scheme has been mapped.
 */
package app.dispatch5

import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.CountryGroupHandle
import app.metro.scheme2.SchemeListWrapper
import ru.yandex.metro.common.domain.model.HighlightedTextByData
import chooser.scheme.ActivityEvent
import chooser.scheme.EmptyItem
import chooser.scheme.HeaderItem
import chooser.scheme.ListItem
import chooser.scheme.SchemeItem
import io.reactivex.Completable

class SchemeInitActionFunction(
    private val presenter: SchemeInitPresenter,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                presenter.run {
                    (input as SchemeListWrapper).schemeList.items.map(::CountryGroupHandle)
                        .map { listOfSchemes ->
                            val items = mutableListOf<ListItem>()
                            // Each country group yields its header, its schemes left after the
                            // special-scheme filter, then an EmptyItem. Two groups with two and
                            // one schemes left give seven rows: H, S, S, E, H, S, E.
                            items += HeaderItem(listOfSchemes.countryCode)
                            items += listOfSchemes.schemes
                                .filter { !SpecialSchemeCoordinator.hasSpecialScheme(it) }
                                .map { scheme ->
                                    val schemeItem = SchemeItem(
                                        id = scheme.getSchemeId(),
                                        title = HighlightedTextByData(localizationResolver.format(scheme.getName()), emptyList<Any>()),
                                        iconUrl = scheme.summary.logoUrl,
                                        state = ActivityEvent.IDLE,
                                        isPreferred = false
                                    )
                                    // Remembered so that the back action can fall back to this scheme
                                    if (scheme.getSchemeId().value == "sc34974011") {
                                        // If several groups hold that id, the last one mapped
                                        // wins, and nothing here clears the field.
                                        selectedScheme = schemeItem
                                    }
                                    schemeItem
                                }
                            items += EmptyItem
                            items
                        }
                        .flatten()
                }
            }
            // Elements are dropped and errors are swallowed, so this Completable completes even
            // when loading fails. A load error therefore does not end the bound intent stream.
            1 -> {
                // The repository loads its list; schemeList hands that list to the state stream.
                presenter.schemeRepository.observeSchemeList().ignoreElements().onErrorComplete()
            }
            else -> {
                presenter.run {
                    // With no remembered scheme, back does not choose anything and only runs
                    // AddBottomSheetState with case 1.
                    if (selectedScheme != null) {
                        chooseScheme(selectedScheme!!)
                    } else {
                       Completable.fromAction(AddBottomSheetState(this, 1))
                    }
                }
            }
        }
    }
}
