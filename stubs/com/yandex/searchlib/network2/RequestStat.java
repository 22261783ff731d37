package com.yandex.searchlib.network2;

/**
 * Stand-in for the suggest SDK's timing of one network request (the SDK is not here): a suggest
 * session keeps them by request; its total time in ms (0 until a request sets it).
 */
public class RequestStat {
    public long totalTime;

    public long getTotalTime() {
        return totalTime;
    }
}
