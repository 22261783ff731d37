package names

/** The key a class is looked up by: its fully qualified name. */
data class ClassKey(val fqName: String)
