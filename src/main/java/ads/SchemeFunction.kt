package ads

/** A function of the ads' scheme values (ListenerAdapter 5 maps through it, 18 tests with it). */
fun interface SchemeFunction {
    operator fun invoke(value: Any?): Any?
}
