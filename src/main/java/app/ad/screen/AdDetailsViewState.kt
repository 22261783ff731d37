/*
 * Holds the immutable texts, optional picture, site and phone actions, disclaimer and flags for an
 * ad details screen.
 */
package app.ad.screen

import android.graphics.Bitmap

data class AdDetailsViewState(
    val title: String,
    val description: String,
    val picture: Bitmap?,

    val siteUrl: String?,
    val actionSiteTitle: String?,
    val phone: String?,

    val disclaimer: String?,

    val talkBackEnabled: Boolean,
    val actionPhoneTitle: String?,
    val hasToken: Boolean
)
