package app.card

import app.parcel.states.Accent

/**
 * What the routes list view model ([viewModel]) does with each value of its state streams; [kind]
 * picks it. Kind 0: a reducer (StateFunctions 1) is applied to the card's state, which the card
 * then renders; 1: the selected route's accent is set on the scheme.
 */
class RoutesListStateConsumers(private val viewModel: RoutesListViewModel, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> viewModel.updateState(value as (Any) -> Any)
        1 -> viewModel.accentUseCase(value as Accent).subscribe()
        else -> throw AssertionError(kind)
    }
}
