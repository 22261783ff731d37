package app.nfc;

import app.util2.l_2;

/**
 * Three year values computed through l_2.v once, when the class loads.
 */
public abstract class YearConstants {
    public static final double START_YEAR = l_2.v(1992);
    public static final double MID_YEAR = l_2.v(2016);
    public static final double END_YEAR = l_2.v(2019);
}
