package app.checks

/**
 * The null check of a non-null enum parameter whose enum R8 turned into an int: 0 stands for null,
 * every constant for its ordinal + 1.
 */
object ParameterChecks {
    @JvmStatic
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
