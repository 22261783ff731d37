/*
 * Parcelable pairing a ChooserBrandingLambda sign with a set of parameter names, in which
 * duplicates collapse.
 */
package com.yandex.passport.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParameterRule(val sign: ChooserBrandingLambda, val parameters: Set<String>) : Parcelable
