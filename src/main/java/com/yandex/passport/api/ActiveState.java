/*
 * A stateless ViewState marker exposed through one shared instance.
 */
package com.yandex.passport.api;

public final class ActiveState implements ViewState {
    public static final ActiveState instance = new ActiveState();
}
