/*
 * Implemented by objects that hand out their BouncerModel through getModel.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface HasBouncerModel {
    BouncerModel getModel();
}
