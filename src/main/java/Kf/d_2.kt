package Kf

import app.metro.scheme2.SchemeListWrapper
import io.reactivex.Single

/**
 * Kind 26, the summary of the scheme whose id is the captured key, looked up in a scheme list
 * ([SchemeListWrapper]), as a [Single] that fails when the list has no such scheme (R8's merged
 * lambda over one captured value; of its kinds only 26 is built, made by
 * `app.util2.createCoroutineStream`). Inferred from its one caller: the stream's user
 * (`SchemeFlow.loadScheme`) pairs its value with the current scheme for `LambdaDispatcher` 10, which
 * reads it as a `SchemeSummary`.
 */
class d_2(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        26 -> Single.fromCallable {
            (argument as SchemeListWrapper).schemeList.items.flatMap { it.schemes }
                .first { it.schemeId.value == value as String }
        }
        else -> throw IllegalArgumentException("d_2 kind $kind")
    }
}
