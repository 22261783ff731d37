package P1

/**
 * Stand-in for androidx.datastore's preferences (not served here), under the R8 name the sign-in
 * library reads: a preference's key, known by its name [a].
 */
class e_2(@JvmField val a: String) {

    override fun equals(other: Any?): Boolean = other is e_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = a
}
