/*
 * Holds one static Jf.c_2, created once with argument 21.
 */
package com.yandex.passport.sloth.command.performers;

public abstract class PerformerDefaults {
    public static final Jf.c_2 defaultFactory = new Jf.c_2(21);
}
