package bitmaperrors

import com.yandex.runtime.Error

/** A picture request that failed for another reason than the network, with the SDK's [error]. */
class BitmapError(val error: Error) : Exception(error.toString())
