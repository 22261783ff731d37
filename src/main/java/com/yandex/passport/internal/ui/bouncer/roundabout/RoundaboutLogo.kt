/*
 * Shows a logo image whose drawable depends on the current UI language. The image view is built by
 * RoundaboutViewFactory with kind 1, which reads getLogoResId when it creates the view. Refresh
 * sets the image again, so a language change is picked up.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.ImageView
import app.layout.FallbackBase
import u8.a_2 as LayoutProvider
import com.yandex.passport.R
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.UiLanguageProvider as LocaleProvider
import java.util.Locale

internal class RoundaboutLogo(
    activity: Activity,
    private val uiLanguageProvider: UiLanguageProvider,
) : FallbackBase() {

    /**
     * Kind 1 makes the factory build an ImageView and cast this object back to RoundaboutLogo.
     */
    private val view = RoundaboutViewFactory(activity, this, 1)

    override fun refresh() {
        // The root is cast to ImageView, which holds because kind 1 builds one.
        super.refresh()
        (view.root as ImageView).setImageResource(getLogoResId())
    }

    override fun createLayout(): LayoutProvider {
        return view
    }

    internal fun getLogoResId(): Int {
        // The provider must also be the internal locale provider, or this cast throws.
        val language = (uiLanguageProvider as LocaleProvider).getLocale().language
        // The current language is lowercased before the membership test; for example "kk" selects
        // the ru drawable, while "en" or "de" fall through to the en drawable.
        return if (language.lowercase() in arrayOf(
                Locale("ru").language,
                Locale("az").language,
                Locale("uk").language,
                Locale("kk").language,
                Locale("ky").language,
                Locale("be").language,
                Locale("bg").language,
            )
        ) {
            R.drawable.passport_logo_ya_id_ru
        } else {
            R.drawable.passport_logo_ya_id_en
        }
    }
}
