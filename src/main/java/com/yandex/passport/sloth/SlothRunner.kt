package com.yandex.passport.sloth

/**
 * Written (no file holds it; `di/module/MultiFeatureProvider` id 8 hands it to the session's
 * [SlothFinishProcessor]): what runs the session's finishing steps. No file reads a member of it.
 */
class SlothRunner
