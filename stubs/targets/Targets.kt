package targets

import com.yandex.passport.common.ui.progress.ProgressSource

/*
 * Stand-in for the layout DSL's transition targets (served by no registry; written from its user,
 * the roundabout's `RoundaboutProgressTargets`): a scope whose [TargetsScope.dispatcher] takes each
 * [TargetAction] in turn; an action's target is run on the view it names.
 */

/** Where a transition's actions go, one at a time, in the order they are sent. */
class TargetsScope(@JvmField val dispatcher: (TargetAction) -> Unit)

/** One step of a transition: its [target] (a [ProgressOffset], or a function run on nothing). */
class TargetAction(@JvmField val target: Any) {

    /** Runs the step: a progress is moved and sized, a function is called. */
    @Suppress("UNCHECKED_CAST")
    fun run() {
        when (target) {
            is ProgressOffset -> target.apply()
            else -> (target as (Any?) -> Any?).invoke(null)
        }
    }
}

/** Moves a progress view by ([x], [y]) pixels and gives it its [source]'s size; [flags] is kept as given. */
class ProgressOffset(@JvmField val x: Float, @JvmField val y: Float, @JvmField val source: ProgressSource, @JvmField val flags: Int) {
    fun apply() {
        val view = source.view
        view.translationX = x
        view.translationY = y
        view.layoutParams?.let {
            it.width = source.width
            it.height = source.height
            view.layoutParams = it
        }
    }
}
