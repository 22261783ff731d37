package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.properties.LoginProperties

/**
 * The track a domik screen hands to the next one: the sign-in's properties and the server's track
 * id once one was started. The SMS screens' view models take
 * it (`processTrack`) and cast it to the kind they serve.
 */
abstract class DomikBaseTrack : DomikState(), Parcelable {
    abstract val properties: LoginProperties
    abstract val trackId: String?
}
