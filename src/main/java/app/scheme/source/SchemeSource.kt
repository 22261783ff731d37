package app.scheme.source

/**
 * Where a scheme comes from (FromString: the whole scheme as a string value).
 */
sealed class SchemeSource
