package permissions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * One request of [permissions] through [requester], run on each trigger: one answer per name, in
 * order; the names not granted yet and not already pending are asked for together.
 */
class PermissionRequestStep(val requester: PermissionRequester, val permissions: Array<String>) :
    Function<Any, ObservableSource<Boolean>> {
    override fun apply(trigger: Any): ObservableSource<Boolean> {
        val fragment = requester.fragment
        val unrequested = ArrayList<String>()
        val answers = permissions.map { name ->
            if (requester.isGranted(name)) {
                Observable.just(true)
            } else {
                fragment.subjects.getOrPut(name) {
                    unrequested.add(name)
                    PublishSubject.create()
                }
            }
        }
        if (unrequested.isNotEmpty()) fragment.request(unrequested.toTypedArray())
        return Observable.concat(answers)
    }
}
