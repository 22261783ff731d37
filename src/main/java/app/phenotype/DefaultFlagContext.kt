package app.phenotype

/** Written (MapFlagSource.requireContext sets one when none is): the default flags' context. */
class DefaultFlagContext
