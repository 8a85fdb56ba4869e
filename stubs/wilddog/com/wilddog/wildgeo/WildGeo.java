/*
 * Stand-in for the WildGeo part of the Wilddog SDK (com.wilddog.wildgeo), which no registry serves:
 * locations kept in the in-memory sync tree. Each key's location is stored
 * under the reference as key/l = [latitude, longitude].
 */
package com.wilddog.wildgeo;

import com.wilddog.client.SyncReference;

import java.util.Arrays;
import java.util.Collections;

public class WildGeo {
    private final SyncReference reference;

    public WildGeo(SyncReference reference) {
        this.reference = reference;
    }

    public void setLocation(String key, GeoLocation location) {
        reference.child(key).setValue(Collections.singletonMap("l",
                Arrays.asList(location.latitude, location.longitude)));
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(reference, center, radius);
    }
}
