package ru.yandex.searchlib.auth;

import ru.yandex.searchlib.IdsProvider;

/** The device's ids (its uuid) with the signed-in user's uid and login, when there is one. */
public interface IdsProviderWithUserInfo extends IdsProvider {
    String getUuid();

    String getUid();

    String getLogin();
}
