package com.yandex.passport.sloth.data

/**
 * Stays abstract: getState is redeclared here and getUid is left to subclasses.
 */
abstract class SlothStateData(actionType: ActionType) : SlothDataBase(actionType), StateProvider, UidProvider {
    abstract override val state: SlothDataEnum
}
