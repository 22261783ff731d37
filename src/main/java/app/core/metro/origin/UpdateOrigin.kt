package app.core.metro.origin

/** What started a scheme update: the periodic background worker. */
enum class UpdateOrigin { WORKER }
