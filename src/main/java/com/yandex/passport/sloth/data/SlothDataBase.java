/*
 * Abstract base that stores the given ActionType once, in the final field context.
 */
package com.yandex.passport.sloth.data;

public abstract class SlothDataBase {
    public final ActionType context;

    public SlothDataBase(ActionType _actionType) {
        context = _actionType;
    }
}
