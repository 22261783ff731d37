// Stand-in for the maker's map SDK (not available): the map renderer is not rebuilt; this keeps
// the mode, night mode and camera that the program sets, and draws nothing.
package com.yandex.mapkit.map;

public class Map {
    private MapMode mode = MapMode.MAP;
    private boolean nightModeEnabled;
    private CameraPosition cameraPosition;

    public MapMode getMode() {
        return mode;
    }

    public void setMode(MapMode mode) {
        this.mode = mode;
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean nightModeEnabled) {
        this.nightModeEnabled = nightModeEnabled;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
