package app.filter.descriptors

/** The annotation that marks a platform-dependent declaration, which the filters leave out. */
internal object ExcludedAnnotations {
    const val annotationName = "kotlin.internal.PlatformDependent"
}
