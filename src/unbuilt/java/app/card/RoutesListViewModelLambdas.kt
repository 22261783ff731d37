package app.card

import app.parcel.states.Accent

/**
 * The routes list view model's lambdas over it ([viewModel]) that R8 merged into one class; [kind]
 * picks the body. Kind 1: a sheet position -> the card's pages shown for it
 * (applyCardPosition); 4: an accent -> set on the scheme. The other kinds (0, 2, 3, 5-19: the
 * routes stream, the station bar's and header's actions, the touches, the tutorial) are not known
 * yet.
 */
class RoutesListViewModelLambdas(private val viewModel: RoutesListViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> viewModel.applyCardPosition(value as CardPosition)
        4 -> viewModel.accentUseCase(value as Accent)
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
