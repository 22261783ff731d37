package com.yandex.passport.sloth.data

import com.yandex.passport.sloth.dependencies.SlothLoginProperties

/**
 * Subclasses supply getDependencies; the ActionType is handed to SlothDataBase unchanged.
 */
abstract class SlothDependencyData(actionType: ActionType) : SlothDataBase(actionType) {
    abstract val dependencies: SlothLoginProperties
}
