package uids

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import converters.UidConverters

/** The public API's uid of the library's own one ([UidConverters]). */
fun Uid.toPassportUid(): PassportUid = UidConverters.toPassportUid(this)

/** The library's own uid of the public API's one ([UidConverters]). */
fun toUid(uid: PassportUid): Uid = converters.toCommonUid(uid)

/** The public API's uid of the library's own one, as a plain call. */
@JvmName("passportUidOf")
fun toPassportUid(uid: Uid): PassportUid = UidConverters.toPassportUid(uid)

/** The library's own uid of a public one that may be absent. */
@JvmName("toUidOrNull")
fun toUid(uid: PassportUid?): Uid? = uid?.let { converters.toCommonUid(it) }
