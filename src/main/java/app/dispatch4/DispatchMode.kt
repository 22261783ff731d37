package app.dispatch4

/** The ads' dispatch mode (AdsActionFunction 9): banners load under ANY, not under SPECIAL. */
enum class DispatchMode { ANY, SPECIAL }
