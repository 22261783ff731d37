/*
 * Action that copies its track id into state; a null value clears the stored id.
 */
package com.yandex.passport.internal.ui.sloth.ebs

data class SetTrackId(
    val trackId: String?,
) : EbsAction
