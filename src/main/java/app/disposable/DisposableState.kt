package app.disposable

/** A state that can be disposed of (DisposableHolder is one). */
abstract class DisposableState
