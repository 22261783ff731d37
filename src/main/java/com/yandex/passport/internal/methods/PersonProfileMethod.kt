package com.yandex.passport.internal.methods

import codec.TypeBase
import com.yandex.passport.api.PassportUid

/**
 * An account's profile, by its uid (under [CodecHolder.UID]), with its display name's variants or
 * not; the profile is its result (`PersonProfilePerformer2` reads it).
 */
internal class PersonProfileMethod(val uid: PassportUid, val includeDisplayNameVariants: Boolean) : BaseMethod(MethodKind.GetPersonProfile) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<Boolean>(DISPLAY_NAME_VARIANTS, includeDisplayNameVariants))

    override fun getResultHandler(): BundleCodec = PersonProfileType.INSTANCE

    companion object {
        @JvmField
        val DISPLAY_NAME_VARIANTS: BundleCodec = BooleanBundleEntry("need_display_name_variants")
    }
}
