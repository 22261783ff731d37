package app.factory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.yandex.metro.R

/**
 * The special schemes, each by the alias ([code]) that marks it in the scheme list
 * (SpecialSchemeCoordinator.hasSpecialScheme, selectedScheme), with what its banner and info card
 * show (SpecialSchemeInfo): its web page, its description and its icon.
 */
enum class SchemeCode(
  val code: String,
  val webUrl: String,
  @StringRes val textDescription: Int,
  @DrawableRes val iconDrawable: Int,
) {
  EXPO("expo", "https://example.org/expo", R.string.special_scheme_expo_description, R.drawable.special_scheme_expo),
}
