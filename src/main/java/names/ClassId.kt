package names

/** A class named by its package and its relative name, e.g. kotlin.collections / List. */
data class ClassId(val packageName: String, val relativeName: String) {
    fun asString(): String = if (packageName.isEmpty()) relativeName else "$packageName.$relativeName"
}
