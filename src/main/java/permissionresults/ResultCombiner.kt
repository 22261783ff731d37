package permissionresults

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Combiners of permission answers; [kind] picks one. 1: one batch of answers (a request of several
 * permissions) gives one answer, granted only when every permission of it was granted; an empty
 * batch gives none.
 */
class ResultCombiner(private val kind: Int) : Function<List<Boolean>, ObservableSource<Boolean>> {
    override fun apply(answers: List<Boolean>): ObservableSource<Boolean> = when (kind) {
        1 -> if (answers.isEmpty()) Observable.empty() else Observable.just(answers.all { it })
        else -> throw AssertionError(kind)
    }
}
