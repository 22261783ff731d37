package com.yandex.passport.sloth.data;

/**
 * Single accessor for the current SlothDataEnum; implemented by SlothStateData subclasses.
 */
public interface StateProvider {
    SlothDataEnum getState();
}
