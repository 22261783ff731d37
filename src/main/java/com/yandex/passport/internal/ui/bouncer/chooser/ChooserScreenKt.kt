/*
 * Draws the account chooser screen in Compose. MasterChooser lays out a full-screen column whose
 * pane title is the chooser title. The column holds a header from BrandingBlock, a 32 dp gap and
 * the item list, and each picked item is passed to onWish. BrandingBlock puts the close button at
 * the start edge and TitleOrLogo in the center. TitleOrLogo shows a text title in white-label mode
 * and a logo drawable otherwise; for YandexBranding, the UI language chooses between two logos
 * through isNationalLetterLanguage.
 */
@file:JvmName("ChooserScreenKt")

package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.api.BardoBranding
import com.yandex.passport.api.Branding
import com.yandex.passport.api.YandexBranding
import com.yandex.passport.internal.UiLanguageProvider as LocaleProvider
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker as MasterChooserItem
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker as Wish
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserContent as MasterChooserItems
import java.util.Locale

@Composable
internal fun BrandingBlock(
    onExit: () -> Unit,
    isWhiteLabel: Boolean,
    branding: Branding,
    locale: Locale,
    modifier: Modifier = Modifier
) {
    // The Box spans the full width, so the title is centered on the whole row and the close button
    // sits over its start edge without pushing the title aside.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        IconButton(
            onClick = onExit,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
        TitleOrLogo(
            isWhiteLabel = isWhiteLabel,
            branding = branding,
            locale = locale,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * The locale comes from component.uiLanguageProvider, which must be a UiLanguageProvider (imported
 * as LocaleProvider) or the cast throws.
 */
@Composable
internal fun MasterChooser(
    component: ChooserComponent,
    masterChooserItems: List<MasterChooserItem>,
    onExit: () -> Unit,
    onWish: (Wish) -> Unit
) {
    // stringResource is composable, so the title is read here, outside the non-composable
    // semantics block, and then set as paneTitle there.
    val title = stringResource(R.string.passport_choose_master_title)
    Column(
        modifier = R8.e_2.V(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ).semantics { paneTitle = title }
    ) {

        BrandingBlock(
            onExit = onExit,
            isWhiteLabel = component.isWhiteLabel,
            branding = component.branding,
            locale = (component.uiLanguageProvider as LocaleProvider).getLocale()
        )

        Spacer(Modifier.height(32.dp))

        // The list is capped at 400 dp and centered, so on wide screens it stays a narrow column
        // under the full-width header.
        MasterChooserItems(
            masterChooserItems,
            { onWish(it) },
            Modifier
                .widthIn(max = 400.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
internal fun TitleOrLogo(
    isWhiteLabel: Boolean,
    branding: Branding,
    locale: Locale,
    modifier: Modifier
) {
    if (isWhiteLabel) {
        Text(
            text = stringResource(R.string.passport_accounts),
            modifier = modifier,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge
        )
    } else {
        // Used as an expression, this when must cover every Branding case, so these two branches
        // are all its subtypes; Bardo branding brings its own logo resource.
        val logoRes = when (branding) {
            is BardoBranding -> branding.logo
            is YandexBranding -> {
                // For example, language "kk" gives the ru logo, while "en" or "de" gives the en
                // logo.
                if (locale.language.isNationalLetterLanguage()) {
                    R.drawable.passport_logo_ya_id_ru
                } else {
                    R.drawable.passport_logo_ya_id_en
                }
            }
        }
        Image(
            painter = painterResource(logoRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}

// Languages for which the Russian-lettered logo is shown.
private fun String.isNationalLetterLanguage(): Boolean {
    val russianLocale = Locale("ru")
    val azerbaijanLocale = Locale("az")
    val ukrainianLocale = Locale("uk")
    val kazakhLocale = Locale("kk")
    val kirgizLocale = Locale("ky")
    val byelorussianLocale = Locale("be")
    val bulgarianLocale = Locale("bg")

    val authorizedLanguages = listOf(
        russianLocale,
        azerbaijanLocale,
        ukrainianLocale,
        kazakhLocale,
        kirgizLocale,
        byelorussianLocale,
        bulgarianLocale
    )

    // The receiver is lowercased and compared with each listed locale's language code. For
    // example, "UK" becomes "uk" and matches, while an empty string matches none.
    return authorizedLanguages.map { it.language }.any { it == lowercase() }
}
