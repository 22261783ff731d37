// Stand-in for the maker's scheme library (native code not available): a plain value struct.
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class DayTime implements Serializable {
    private int hours;
    private int minutes;
    private int seconds;

    public DayTime() {
    }

    public DayTime(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    @Override
    public void serialize(Archive archive) {
        hours = archive.add(hours);
        minutes = archive.add(minutes);
        seconds = archive.add(seconds);
    }
}
