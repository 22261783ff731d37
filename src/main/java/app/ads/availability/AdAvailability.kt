package app.ads.availability

/** Whether an ad placement may show an ad now, and the shows that its timers count. */
interface AdAvailability {
    fun isAvailable(): Boolean

    /** An ad of this placement was shown (or closed): its timer starts again. */
    fun markShown()

    /** An ad was shown under the ads experiment. */
    fun markExperimentShown()
}
