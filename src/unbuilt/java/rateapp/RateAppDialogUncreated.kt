// The rate-app dialog's recommendation score (NPS) survey: its branch of RateAppDialog (the flow of
// variant 6 with the references use case from the app graph) and of RateAppActions (three steps in
// a row). Nothing in the program opens that dialog (the rate prompter opens the review only), and
// its use case and steps (references.RateAppReferencesUseCase, rateapp.actions.ChainedStepAction)
// exist nowhere in the tree (RateAppFlow would take the use case and an after-survey flag too), so
// this stays out of the build (README, "Files out of the build").
package rateapp

import app.di3.AppComponent
import app.rx.RateAppFlow
import io.reactivex.Completable
import references.RateAppReferencesUseCase
import rateapp.actions.ChainedStepAction

internal fun surveyFlow(appComponent: AppComponent, navigator: RateAppCallbacks): RateAppFlow {
    val rateAppReferencesUseCase =
        appComponent.rateAppReferencesUseCaseProvider.get() as RateAppReferencesUseCase
    return RateAppFlow(6, navigator, rateAppReferencesUseCase, false)
}

internal fun surveySteps(flow: RateAppFlow): Completable =
    // andThen starts each step only after the previous one completes, so an error
    // skips the remaining steps; the order is 1, 3, 2.
    Completable.fromAction(ChainedStepAction(flow, 1))
        .andThen(Completable.fromAction(ChainedStepAction(flow, 3)))
        .andThen(Completable.fromAction(ChainedStepAction(flow, 2)))
