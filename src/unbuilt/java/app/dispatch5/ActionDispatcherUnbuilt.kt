// The case of app.dispatch5.ActionDispatcher whose only creator is out of the start's build: 2
// (ShowcaseCondition, which nothing makes). It rejoins the class with its creator; this stays out
// of the build (README, "Files out of the build").
package app.dispatch5

import app.metro.scheme2.SchemeSelector
import app.selection.SelectionLambda
import io.reactivex.Observable

internal fun unbuiltCase(receiver: Any?, caseIndex: Int, argument: Any?, value: Any?): Any? {
		return when (caseIndex) {
			2 -> {
				val schemes = value as Observable<Any?>
				schemes.w(SelectionLambda(28, argument as SchemeSelector))
			}
			else -> throw IllegalArgumentException("No case $caseIndex")
		}
}
