package app.scheme2

import com.jakewharton.rxrelay2.PublishRelay

/** Asks for the state to be read again: each value on [updates] is one request (LambdaDispatcher 22). */
class StateUpdates {
    val updates: PublishRelay<Unit> = PublishRelay.create()
}
