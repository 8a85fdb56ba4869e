/*
 * Stand-in for the WildGeo part of the Wilddog SDK (com.wilddog.wildgeo), which no registry serves:
 * locations kept in the in-memory sync tree.
 */
package com.wilddog.wildgeo;

public interface GeoQueryEventListener {
    void onKeyEntered(String key, GeoLocation location);

    void onKeyExited(String key);

    void onGeoQueryReady();
}
