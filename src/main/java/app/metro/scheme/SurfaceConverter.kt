package app.metro.scheme

/**
 * Turns the scheme window's surface objects into the program's (station, transfer, user payload
 * or plain object); its conversion is SchemeWindowActionAdapter 6, a reference bound to [instance].
 */
class SurfaceConverter {
    companion object {
        @JvmField
        val instance = SurfaceConverter()
    }
}
