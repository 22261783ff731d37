/*
 * Holds one speed sample with two microsecond timestamps, one from the sensor and one from the
 * receiver, and a speed value; the constructor or serialize fills it, and getters read it.
 */
package com.yandex.mapkit.car_info.experimental;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SpeedEvent implements Serializable
{
    private long sensorTimestampMicroseconds;
    private long receiverTimestampMicroseconds;
    private double speed;

    public SpeedEvent(
            long sensorTimestampMicroseconds,
            long receiverTimestampMicroseconds,
            double speed)
    {
        {
            this.sensorTimestampMicroseconds = sensorTimestampMicroseconds;
            this.receiverTimestampMicroseconds = receiverTimestampMicroseconds;
            this.speed = speed;
        }
    }

    public SpeedEvent() {}

    public long getReceiverTimestampMicroseconds()
    {
        return receiverTimestampMicroseconds;
    }

    public long getSensorTimestampMicroseconds()
    {
        return sensorTimestampMicroseconds;
    }

    public double getSpeed()
    {
        return speed;
    }

    @Override public void serialize(Archive archive)
    {
        // Fields go through the archive in a fixed order, the two timestamps and then speed, and
        // each result is assigned back, so reading and writing share this code and must keep that
        // order.
        sensorTimestampMicroseconds = archive.add(sensorTimestampMicroseconds);
        receiverTimestampMicroseconds = archive.add(receiverTimestampMicroseconds);
        speed = archive.add(speed);
    }
}
