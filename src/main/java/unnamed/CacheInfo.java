package unnamed;

import java.util.Date;

/** When the library's caches were last filled (null before). */
public class CacheInfo {
    private volatile Date lastUpdate;

    public Date getLastUpdate() {
        return lastUpdate;
    }

    void setLastUpdate(Date date) {
        lastUpdate = date;
    }
}
