package com.yandex.searchlib.network2;

/**
 * Stand-in for the suggest SDK's timing of one network request (the SDK is not here): a suggest
 * session keeps them by request; nothing here measures one.
 */
public class RequestStat {
}
