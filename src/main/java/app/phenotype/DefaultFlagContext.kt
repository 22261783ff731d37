package app.phenotype

/** The default flags' context (MapFlagSource.requireContext sets one when none is). */
class DefaultFlagContext
