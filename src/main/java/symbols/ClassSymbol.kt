package symbols

/** A class symbol with the names of the annotations it carries. */
class ClassSymbol(val annotations: Annotations) {

    /** The annotations of a symbol, by fully qualified name. */
    class Annotations(private val names: Set<String>) {
        fun hasAnnotation(name: String): Boolean = name in names
    }
}
