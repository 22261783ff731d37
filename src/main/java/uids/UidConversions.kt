package uids

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import converters.UidConverters

/** The public API's uid of the library's own one ([UidConverters]). */
fun Uid.toPassportUid(): PassportUid = UidConverters.toPassportUid(this)

/** The library's own uid of the public API's one (`converters.toCommonUid`). */
fun PassportUid.toUid(): Uid = converters.toCommonUid(this)
