package app.factory

/**
 * The special schemes, each by the alias ([code]) that marks it in the scheme list. The tree names
 * none of them, so no scheme counts as special (SpecialSchemeCoordinator.hasSpecialScheme).
 */
enum class SchemeCode(val code: String)
