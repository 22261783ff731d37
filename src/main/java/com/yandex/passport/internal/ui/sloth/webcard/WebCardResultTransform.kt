package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothMarker

/**
 * The card's result for how its session ended ([WebCardEventCollector2]): the page's errors are the
 * card's error; any other end closes the card ([WebCardStateObjects.FIRST]).
 */
internal class WebCardResultTransform : (SlothMarker) -> WebCardMarker {
    override fun invoke(result: SlothMarker): WebCardMarker = when (result) {
        is SlothErrorResult -> SetError(SlothErrorException.fromErrors(result.errors))
        else -> SetWebCardResult(WebCardStateObjects.FIRST)
    }
}
