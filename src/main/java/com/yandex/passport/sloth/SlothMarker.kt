package com.yandex.passport.sloth

/** How a sign-in web session ends (an external redirect, errors, ...), as its screens receive it. */
interface SlothMarker
