package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

public interface CommandPerformer {
    /**
     * Like CommandStep.execute, but also given the SlothParams to act on.
     */
    Object perform(SlothParams dataStore, Object data, ExecuteContinuation continuation);
}
