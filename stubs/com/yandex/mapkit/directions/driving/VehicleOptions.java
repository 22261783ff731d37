package com.yandex.mapkit.directions.driving;

/** Stand-in for the maker's map SDK: a driving request's vehicle (the program only hands it on). */
public final class VehicleOptions {
    public VehicleOptions() {}
}
