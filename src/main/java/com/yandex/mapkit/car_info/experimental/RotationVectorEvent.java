/*
 * Holds one rotation-vector sample: a sensor timestamp in microseconds, x, y and z components, a
 * context id and a motion direction. Values are set only by the full constructor or by serialize,
 * and the getters just return them.
 */
package com.yandex.mapkit.car_info.experimental;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RotationVectorEvent implements Serializable
{
    private long sensorTimestampMicroseconds;
    private double x;
    private double y;
    private double z;
    private int contextId;
    private MotionDirection motionDirection;

    public RotationVectorEvent(
            long sensorTimestampMicroseconds,
            double x,
            double y,
            double z,
            int contextId,
            MotionDirection motionDirection)
    {
        {
            this.sensorTimestampMicroseconds = sensorTimestampMicroseconds;
            this.x = x;
            this.y = y;
            this.z = z;
            this.contextId = contextId;
            this.motionDirection = motionDirection;
        }
    }

    /**
     * Leaves every field at zero or null until serialize assigns them.
     */
    public RotationVectorEvent() {}

    public int getContextId()
    {
        return contextId;
    }

    public MotionDirection getMotionDirection()
    {
        return motionDirection;
    }

    public long getSensorTimestampMicroseconds()
    {
        return sensorTimestampMicroseconds;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    @Override public void serialize(Archive archive)
    {
        // Each add call returns a value that is assigned back to the field, so this one sequence
        // serves both reading and writing, and both sides depend on this exact field order.
        sensorTimestampMicroseconds = archive.add(sensorTimestampMicroseconds);
        x = archive.add(x);
        y = archive.add(y);
        z = archive.add(z);
        contextId = archive.add(contextId);
        // The enum is added with its class and a true flag, and this is the one field here that
        // may hold null.
        motionDirection = archive.add(motionDirection, true, MotionDirection.class);
    }
}
