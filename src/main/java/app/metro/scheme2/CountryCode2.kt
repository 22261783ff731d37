package app.metro.scheme2

/** The country code under the name some of its callers use. */
typealias CountryCode2 = CountryCode
