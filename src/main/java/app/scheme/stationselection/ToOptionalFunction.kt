/*
 * Wraps a StationInfo in an Optional so that present and absent ends can be zipped alike.
 */
package app.scheme.stationselection

import com.gojuno.koptional.toOptional

import app.metro.scheme2.StationInfo

object ToOptionalFunction : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = (arg as StationInfo).toOptional()
}
