/*
 * Builder contract: set the account properties first, then call build to get the event
 * dependencies.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public interface ChangeCurrentBuilder {

    ChangeCurrentBuilder setProperties(SetCurrentAccountProperties setCurrentAccountProperties);

    ChangeCurrentEventDependencies build();
}
