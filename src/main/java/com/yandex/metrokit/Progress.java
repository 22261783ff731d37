/*
 * Serializable float wrapper. No range is enforced, so any value, including negatives or values
 * above one, passes through the constructor and serialize unchanged.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

// Number which specifies progress of some action
public class Progress implements Serializable
{
    private float value;

    public float getValue()
    {
        return value;
    }


    public Progress()
    {
    }

    public Progress(float value)
    {
        this.value = value;
    }


    @Override
    public void serialize(Archive archive)
    {
        value = (float)archive.add(value);
    }


}
