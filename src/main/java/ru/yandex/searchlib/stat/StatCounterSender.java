package ru.yandex.searchlib.stat;

/** Sends the splash's answers as counter hits (CommonStatCounterSender). */
public interface StatCounterSender {
}
