/*
 * A Function1 that maps a String to itself and null to "". The six shared instances differ only in
 * index, and every branch of invoke does the same thing, so each instance gives the same result.
 */
package com.yandex.passport.internal.storage;

import kotlin.jvm.functions.Function1;

public final class NullToEmptyString implements Function1 {
    public static final NullToEmptyString FIVE;
    public static final NullToEmptyString FOUR;
    public static final NullToEmptyString ONE;
    public static final NullToEmptyString THREE;
    public static final NullToEmptyString TWO;
    public static final NullToEmptyString ZERO;
    /**
     * Chooses the switch branch in invoke; the constants use 0 to 5.
     */
    public final int index;

    static {
        NullToEmptyString nullToEmptyString = new NullToEmptyString(0);
        ZERO = nullToEmptyString;
        NullToEmptyString nullToEmptyString2 = new NullToEmptyString(1);
        ONE = nullToEmptyString2;
        NullToEmptyString nullToEmptyString3 = new NullToEmptyString(2);
        TWO = nullToEmptyString3;
        NullToEmptyString nullToEmptyString4 = new NullToEmptyString(3);
        THREE = nullToEmptyString4;
        NullToEmptyString nullToEmptyString5 = new NullToEmptyString(4);
        FOUR = nullToEmptyString5;
        NullToEmptyString nullToEmptyString6 = new NullToEmptyString(5);
        FIVE = nullToEmptyString6;
    }

    /**
     * Public, so other index values can be built; any value other than 0 to 4 falls into the
     * default branch, which behaves the same.
     */
    public NullToEmptyString(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example ZERO.invoke(null) returns "" and ZERO.invoke("a") returns "a"; a non-null
        // argument that is not a String throws ClassCastException at the cast.
        switch (this.index) {
            case 0:
                String str = (String) obj;
                return str == null ? "" : str;
            case 1:
                String str2 = (String) obj;
                return str2 == null ? "" : str2;
            case 2:
                String str3 = (String) obj;
                return str3 == null ? "" : str3;
            case 3:
                String str4 = (String) obj;
                return str4 == null ? "" : str4;
            case 4:
                String str5 = (String) obj;
                return str5 == null ? "" : str5;
            default:
                String str6 = (String) obj;
                return str6 == null ? "" : str6;
        }
    }
}
