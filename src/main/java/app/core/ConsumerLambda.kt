package app.core

/**
 * Function object whose behaviour is selected by [arity].
 */
class ConsumerLambda(
    val capturedInt: Int,
    val cachedAnnotatedString: Any,
    val arity: Int,
) : (Any?) -> Any? {
    /**
     * Takes the captured value first and passes it on in the primary constructor's order.
     */
    constructor(value: Any, capturedInt: Int, arity: Int) : this(capturedInt, value, arity)

    override operator fun invoke(input: Any?): Any? {
        return when (arity) {
            // Kind 0, Compose's lazy list nested prefetch (its prefetch scope's requests, read
            // without snapshot observation), is the library's own lambda, merged here; it stands in
            // ConsumerLambdaMerged.kt, out of the build.
            1 -> {
                val bitmaps = input as MutableList<Any?>
                // Replaces the element at capturedInt, so that index must already exist in the
                // list.
                bitmaps[capturedInt] = cachedAnnotatedString
                Unit
            }

            // Inserts the collection starting at capturedInt and returns addAll's Boolean instead
            // of Unit.
            2 -> (input as MutableList<Any?>).addAll(capturedInt, cachedAnnotatedString as Collection<Any?>)
            3 -> {
                // R8's Z8.f_2 here is a function of the index.
                (cachedAnnotatedString as (Int) -> Any?).invoke(capturedInt)
                Unit
            }
            else -> throw IllegalArgumentException("No consumer kind $arity")
        }
    }
}
