package app.dispatch5

import app.metro.scheme2.SchemeListWrapper
import chooser.scheme.HeaderItem
import chooser.scheme.ListItem
import chooser.scheme.SchemeItem
import scheme.items.SpacerItem
import io.reactivex.Completable

/**
 * One function for three presenter actions, picked by caseIndex. 0 builds list items, 1 reloads
 * the list, and any other value handles back.
 */
class SchemeInitActionFunction(
    private val presenter: SchemeInitPresenter,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                presenter.run {
                    (input as SchemeListWrapper).schemes
                        .map { listOfSchemes ->
                            val items = mutableListOf<ListItem>()
                            // Each country group becomes a header, its non-special schemes, then a
                            // spacer. For example, two groups of 3 schemes with none special give
                            // 2 + 6 + 2 = 10 items.
                            items += HeaderItem(listOfSchemes.countryCode)
                            items += listOfSchemes.schemes
                                .filter { !specialSchemeManager.hasSpecialScheme(it) }
                                .map { scheme ->
                                    val schemeItem = SchemeItem(
                                        id = scheme.schemeId,
                                        name = localizationResolver.resolve(scheme.name),
                                        logo = scheme.summary.logoUrl
                                    )
                                    // Remembered so that the back action can fall back to this scheme
                                    if (scheme.schemeId.value == "sc34974011") {
                                        // This is assigned only on a match. A rebuild without a
                                        // match keeps the earlier value, and a later match
                                        // overwrites it.
                                        selectedScheme = schemeItem
                                    }
                                    schemeItem
                                }
                            items += SpacerItem
                            items
                        }
                        .flatten()
                }
            }
            1 -> {
                presenter.schemeRepository.observeSchemeList().onErrorComplete()
            }
            else -> {
                presenter.run {
                    // With a remembered scheme, back selects it. Otherwise it goes to
                    // AddBottomSheetState(this, 1).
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
