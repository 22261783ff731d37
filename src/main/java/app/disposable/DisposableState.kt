package app.disposable

/** Written (DisposableHolder is one): a state that can be disposed of. */
abstract class DisposableState
