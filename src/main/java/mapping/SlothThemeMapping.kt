package mapping

import com.yandex.passport.api.Theme
import com.yandex.passport.sloth.data.SlothDataEnum

/** The web screen's theme of the same name (the delete screen's view model names it). */
fun Theme.toSlothTheme(): SlothDataEnum = SlothDataEnum.valueOf(name)
