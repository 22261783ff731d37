// The rest of com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable (its variants 0-11 are
// in the class): the class-init read that R8 left in its default branch, the Kotlin runtime's
// delegated-property table (KProperty[]) of a class that no line names; a library's artifact, not
// the program's code, so this stays out of the build (README, "Files out of the build").
package com.yandex.passport.internal.ui.authbytrack;

final class AuthByTrackCallableMerged {

    /** The default branch's read, before it returns Unit. */
    static void defaultBranch() {
        Mb.x_2[] delegatedProperties = yg.y_2.l;
    }
}
