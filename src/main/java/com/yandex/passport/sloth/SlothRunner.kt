package com.yandex.passport.sloth

/**
 * What runs the session's finishing steps (`di/module/MultiFeatureProvider` id 8 hands it to the
 * session's [SlothFinishProcessor]). No file reads a member of it.
 */
class SlothRunner
