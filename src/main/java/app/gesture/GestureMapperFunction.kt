package app.gesture

/** A mapper of the scheme's gestures (ListenerAdapter's gesture ids hand it their values). */
fun interface GestureMapper {
    operator fun invoke(value: Any?): Any?
}
