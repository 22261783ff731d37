// The cases of app.dispatch5.ActionDispatcher whose only creators are out of the start's build:
// 0 (the scheme chooser's SchemeInitPresenter) and 2 (ShowcaseCondition, which nothing makes).
// They rejoin the class with their creators; this stays out of the build (README, "Files out of
// the build").
package app.dispatch5

import app.metro.scheme2.SchemeSelector
import app.metro.scheme.GradientEvaluator
import app.selection.SelectionLambda
import chooser.scheme.SchemeItem
import io.reactivex.Observable

internal fun unbuiltCase(receiver: Any?, caseIndex: Int, argument: Any?, value: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				val isActive = value as Boolean
				if (isActive) {
					val request = GradientEvaluator(2, 0)
					(receiver as SchemeInitPresenter).updateSessionsManager.requestSession(
						(argument as SchemeItem).id,
						request
					)
				}
				Unit
			}
			2 -> {
				val schemes = value as Observable<Any?>
				schemes.w(SelectionLambda(28, argument as SchemeSelector))
			}
			else -> throw IllegalArgumentException("No case $caseIndex")
		}
}
