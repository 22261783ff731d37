/*
 * Function object that turns a CharSequence into its String; the search intent maps typed text
 * with it.
 */
package scheme.picker

import kotlin.jvm.internal.FunctionReferenceImpl

object CharSequenceToStringFunction : FunctionReferenceImpl(1, CharSequence::class.java, "toString", "toString()Ljava/lang/String;", 0), (CharSequence) -> Any? {
    override fun invoke(p0: CharSequence): String = p0.toString()
}
