package connectivity

import java.io.IOException

/**
 * A failure for want of a network connection (`advert.SchemeStepFunction` 6 tells a download
 * stopped by it apart).
 */
class ConnectionError(message: String? = null) : IOException(message)
