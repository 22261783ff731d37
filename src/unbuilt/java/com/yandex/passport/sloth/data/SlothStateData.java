package com.yandex.passport.sloth.data;

/**
 * Stays abstract: getState is redeclared here and getUid is left to subclasses.
 */
public abstract class SlothStateData extends SlothDataBase implements StateProvider, UidProvider {
    @Override
    public abstract SlothDataEnum getState();

    public SlothStateData(ActionType actionType) {
        super(actionType);
    }
}
