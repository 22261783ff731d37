/*
 * Holds a mutable, nullable ResourceHandle. release disposes the current handle if there is one
 * but leaves the reference set, so hasTarget still returns true afterwards.
 */
package com.yandex.mobile.ads.impl;

public final class ResourceHolder {
    private ResourceHandle target;

    public final ResourceHandle getTarget() {
        return this.target;
    }

    public final void setTarget(ResourceHandle resourceHandle) {
        this.target = resourceHandle;
    }

    public ResourceHolder(ResourceHandle resourceHandle) {
        this.target = resourceHandle;
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    public final void release() {
        ResourceHandle resourceHandle = this.target;
        if (resourceHandle != null) {
            resourceHandle.dispose();
        }
    }
}
