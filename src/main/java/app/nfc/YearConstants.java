package app.nfc;

import java.time.LocalDate;

/**
 * Three years' first days, as milliseconds since the epoch at midnight UTC, computed once, when the
 * class loads.
 */
public abstract class YearConstants {
    public static final double START_YEAR = LocalDate.of(1992, 1, 1).toEpochDay() * 86_400_000d;
    public static final double MID_YEAR = LocalDate.of(2016, 1, 1).toEpochDay() * 86_400_000d;
    public static final double END_YEAR = LocalDate.of(2019, 1, 1).toEpochDay() * 86_400_000d;
}
