package t7

/**
 * A sink of [b_2] events (R8's `t7.a_2`). `app.dispatch2.DispatchingListener` is one that hands
 * each event on to two others.
 */
interface a_2 {
    fun g(event: b_2)
}
