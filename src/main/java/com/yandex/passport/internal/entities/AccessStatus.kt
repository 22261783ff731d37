package com.yandex.passport.internal.entities

import android.os.Parcelable

/** The state of an account's access that the library parcels between its screens. */
interface AccessStatus : Parcelable
