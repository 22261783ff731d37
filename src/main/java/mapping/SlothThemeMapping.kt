package mapping

import com.yandex.passport.api.Theme
import com.yandex.passport.sloth.data.SlothDataEnum

/** Written (in no file; the delete screen's view model names it): the web screen's theme of the same name. */
fun Theme.toSlothTheme(): SlothDataEnum = SlothDataEnum.valueOf(name)
