package ru.yandex.searchlib.informers;

/** The informers' clock; the dummy one leaves the real time as it is. */
public interface TimeMachine {

    final class DummyTimeMachine implements TimeMachine {
    }
}
