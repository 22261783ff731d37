package uidmapping

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import conversion.uidToCore as toCoreUid

/** The uid conversions under the names `GetTrackPayloadPerformer` imports. */
fun PassportUid.uidToCore(): Uid = toCoreUid()

fun Uid.toPassportUid(): PassportUid = converters.UidConverters.toPassportUid(this)
