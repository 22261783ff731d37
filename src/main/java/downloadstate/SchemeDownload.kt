package downloadstate

import app.metro.scheme2.SchemeId

/**
 * Written (in no file; `advert.SchemeStepFunction` 6 reads it): a scheme's download and how far
 * it got.
 */
class SchemeDownload(val schemeId: SchemeId, val status: DownloadStatus)

/** Where a scheme's download stands. */
abstract class DownloadStatus

/** Loaded whole. */
object DownloadFinished : DownloadStatus()

/** Stopped by [cause]. */
class DownloadFailed(val cause: Throwable) : DownloadStatus()
