package connectivity

import java.io.IOException

/**
 * Written (in no file; `advert.SchemeStepFunction` 6 tells a download stopped by it apart): a
 * failure for want of a network connection.
 */
class ConnectionError(message: String? = null) : IOException(message)
