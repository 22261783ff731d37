package com.yandex.passport.internal.methods

import codec.TypeBase
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.credentials.CredentialsProvider

/**
 * Asks for an auth code for a child account through its parent's: the child's and the parent's
 * uids and the client credentials to use are its arguments, the code its result.
 */
internal class GetChildCodeByUidParentMethod(
    val childUid: PassportUid,
    val parentUid: PassportUid,
    val credentialsProvider: CredentialsProvider,
) : BaseMethod(MethodKind.GetChildCodeByUidParent) {

    /** The child's uid (the performer's body reads it under this name). */
    val environmentArgument = HandlerArgument<PassportUid>(CHILD_UID, childUid)
    val uidArgument = HandlerArgument<PassportUid>(PARENT_UID, parentUid)
    val credentialsArgument = HandlerArgument<CredentialsProvider>(CredentialsType.INSTANCE, credentialsProvider)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(environmentArgument, uidArgument, credentialsArgument)

    override fun getResultHandler(): BundleCodec = CODE

    companion object {
        @JvmField val CHILD_UID = TypeBase("child_uid", 3)
        @JvmField val PARENT_UID = TypeBase("parent_uid", 3)
        @JvmField val CODE = TypeBase("code", 3)
    }
}
