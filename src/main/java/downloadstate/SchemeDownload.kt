package downloadstate

import app.metro.scheme2.SchemeId

/**
 * A scheme's download and how far it got (`advert.SchemeStepFunction` 6 reads it).
 */
class SchemeDownload(val schemeId: SchemeId, val status: DownloadStatus)

/** Where a scheme's download stands. */
abstract class DownloadStatus

/** Loaded whole. */
object DownloadFinished : DownloadStatus()

/** Stopped by [cause]. */
class DownloadFailed(val cause: Throwable) : DownloadStatus()
