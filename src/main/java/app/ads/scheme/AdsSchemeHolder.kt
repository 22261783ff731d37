/*
 * Pairs a scheme entry with its ads session, which may be null.
 */
package app.ads.scheme

import app.metro.scheme2.SchemeEntry
import com.yandex.metrokit.ads.features.AdsSchemeSession

class AdsSchemeHolder(val session: AdsSchemeSession?, val scheme: SchemeEntry)
