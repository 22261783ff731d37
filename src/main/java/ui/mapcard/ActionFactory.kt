/*
 * Turns each emitted Unit into a Completable that runs a StationEntrancesAction of the kind its
 * ActionType names, mapping this enum case by case to the action's own enum.
 */
package ui.mapcard

import io.reactivex.Completable

class ActionFactory(val presenter: StationEntrancesPresenter, val type: ActionType) : (Unit) -> Completable {

    /**
     * Completable.fromAction defers the action until subscription, so flatMapCompletable runs it
     * once per emitted click.
     */
    override fun invoke(unit: Unit): Completable = when(type){
        ActionType.OPEN_MAPS -> Completable.fromAction(StationEntrancesAction(presenter, StationEntrancesAction.ActionType.OPEN_MAPS))
        ActionType.OPEN_FEEDBACK -> Completable.fromAction(StationEntrancesAction(presenter, StationEntrancesAction.ActionType.OPEN_FEEDBACK))
        ActionType.CLOSE -> Completable.fromAction(StationEntrancesAction(presenter, StationEntrancesAction.ActionType.CLOSE))
    }

    enum class ActionType{
        OPEN_MAPS, CLOSE, OPEN_FEEDBACK;
    }

}
