package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.DisplayState;

import java.util.List;

/**
 * Read-only view of one row: model, title, subtitle, avatar, badges, enabled flag and delete
 * message.
 */
public interface RoundaboutState {
    DisplayState getModel();

    String getTitle();

    RoundaboutItem getCurrentItem();

    boolean isEnabled();

    List getBadges();

    String getSubtitle();

    String getAvatarUrl();

    String getDeleteMessageOverride();
}
