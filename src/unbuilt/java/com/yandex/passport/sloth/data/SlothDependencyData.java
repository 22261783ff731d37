package com.yandex.passport.sloth.data;

import com.yandex.passport.sloth.dependencies.SlothLoginProperties;

/**
 * Subclasses supply getDependencies; the ActionType is handed to SlothDataBase unchanged.
 */
public abstract class SlothDependencyData extends SlothDataBase {
    public abstract SlothLoginProperties getDependencies();

    public SlothDependencyData(ActionType actionType) {
        super(actionType);
    }
}
