/*
 * Holds one nullable Uid for the profile, so a null uid is allowed.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

data class CreateProfileData(val uidForProfile: Uid?)
