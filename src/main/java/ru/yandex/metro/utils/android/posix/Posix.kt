/*
 * Exposes two native functions, abort and setEnv, through one shared instance.
 */
package ru.yandex.metro.utils.android.posix

class Posix {
    external fun abort()

    external fun setEnv(name: String, value: String, overwrite: Int): Int

    companion object {
        @JvmField
        val instance: Posix = Posix()
    }
}
