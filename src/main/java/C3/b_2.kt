package C3

/** A store's reducer (R8's name): the state that [action] turns the state into. */
fun interface b_2<S, A> {
    fun S.a(action: A): S
}
