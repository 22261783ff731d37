/*
 * Holds a flag and two string ids with getters but no setters, so the constructors and serialize
 * are the only places that write them. The three request interfaces that take an
 * ExclusiveLockState pass it alongside a route id.
 */
package com.yandex.advertkit.advert;

public class ExclusiveLockState implements com.yandex.runtime.bindings.Serializable
{
    public ExclusiveLockState(boolean isOnlyNonExclusive, String exclusiveRouteId, String exclusiveCampaignId) {
        this.isOnlyNonExclusive = isOnlyNonExclusive;
        this.exclusiveRouteId = exclusiveRouteId;
        this.exclusiveCampaignId = exclusiveCampaignId;
    }

    /**
     * Leaves the flag false and both ids null until serialize fills them from an archive.
     */
    public ExclusiveLockState() {
    }

    public String getExclusiveCampaignId()
    {
        return exclusiveCampaignId;
    }

    public String getExclusiveRouteId()
    {
        return exclusiveRouteId;
    }

    public boolean getIsOnlyNonExclusive()
    {
        return isOnlyNonExclusive;
    }

    private boolean isOnlyNonExclusive;
    private String exclusiveRouteId;
    private String exclusiveCampaignId;


    /**
     * Each field is reassigned from what archive.add returns, always in the order flag, route id,
     * campaign id. Only the two string calls pass true.
     */
    public void serialize(com.yandex.runtime.bindings.Archive archive)
    {
        isOnlyNonExclusive = archive.add(isOnlyNonExclusive);
        exclusiveRouteId = archive.add(exclusiveRouteId, true);
        exclusiveCampaignId = archive.add(exclusiveCampaignId, true);
    }

};
