package app.mutation

/** The state of a scheme update session: loading with its progress, completed, or failed. */
abstract class MutationState
