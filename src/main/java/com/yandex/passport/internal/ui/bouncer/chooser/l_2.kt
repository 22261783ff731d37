package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The create-profile effect, which hands [data] to [onCreateProfileData] (R8's suspend-lambda class,
 * which `app.util3.BouncerMasterChooserScreen` makes with a null completion and launches once the
 * chooser's state holds profile data). Inferred from that one caller.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun l_2(
    onCreateProfileData: (CreateProfileData) -> Unit,
    data: CreateProfileData,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { onCreateProfileData(data) }
