package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's map SDK: a driving request's options (the program only hands them on). */
public final class DrivingOptions {
    public DrivingOptions() {}
}
