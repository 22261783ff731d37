/*
 * Single-method interface that turns each incoming WebRequest into a CommandPerformer to run.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.web.WebRequest;
import com.yandex.passport.sloth.command.CommandPerformer;

public interface CommandFactory {
    CommandPerformer createCommand(WebRequest webRequest);
}
