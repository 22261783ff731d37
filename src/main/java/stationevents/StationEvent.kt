package stationevents

/**
 * An event of a station screen, handed on to its view model's events (routing.overlay's
 * DeferredAction 3, which nothing in the program makes).
 */
interface StationEvent
