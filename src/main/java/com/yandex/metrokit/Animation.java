/*
 * Immutable-looking value that pairs an easing curve with a float duration, carried across the
 * runtime's Archive binding by serialize. The two-argument constructor rejects a null type but
 * accepts any duration, including zero or negative values. The no-argument constructor leaves type
 * null and duration 0 until serialize assigns them.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Animation implements Serializable
{
    /**
     * LINEAR plus ten curve families, each offered as an in, an out and an in-out variant, for 31
     * constants in all.
     */
    public static enum Type
    {
        LINEAR,
        QUADRATIC_EASE_IN,
        QUADRATIC_EASE_OUT,
        QUADRATIC_EASE_IN_OUT,
        CUBIC_EASE_IN,
        CUBIC_EASE_OUT,
        CUBIC_EASE_IN_OUT,
        QUARTIC_EASE_IN,
        QUARTIC_EASE_OUT,
        QUARTIC_EASE_IN_OUT,
        QUINTIC_EASE_IN,
        QUINTIC_EASE_OUT,
        QUINTIC_EASE_IN_OUT,
        SINE_EASE_IN,
        SINE_EASE_OUT,
        SINE_EASE_IN_OUT,
        CIRCULAR_EASE_IN,
        CIRCULAR_EASE_OUT,
        CIRCULAR_EASE_IN_OUT,
        EXPONENTIAL_EASE_IN,
        EXPONENTIAL_EASE_OUT,
        EXPONENTIAL_EASE_IN_OUT,
        ELASTIC_EASE_IN,
        ELASTIC_EASE_OUT,
        ELASTIC_EASE_IN_OUT,
        BACK_EASE_IN,
        BACK_EASE_OUT,
        BACK_EASE_IN_OUT,
        BOUNCE_EASE_IN,
        BOUNCE_EASE_OUT,
        BOUNCE_EASE_IN_OUT;
    }

    private Type type;
    private float duration;

    public Animation()
    {
    }

    public Animation(
        Animation.Type type,
        float duration)
    {

        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }

        this.type = type;
        this.duration = duration;
    }

    public float getDuration()
    {
        return duration;
    }

    public Animation.Type getType()
    {
        return type;
    }

    @Override
    public void serialize(Archive archive)
    {
        // One statement serves both directions: the current field is passed to add and the field
        // is reassigned from what add returns.
        type = (Animation.Type)archive.add(type, false, Animation.Type.class);
        // Type is always handled before duration, on both the read and the write path.
        duration = (float)archive.add(duration);
    }


}
