/*
 * Stand-in for the WildGeo part of the Wilddog SDK (com.wilddog.wildgeo), which no registry serves:
 * locations kept in the in-memory sync tree. The keys whose location lies
 * within a great-circle radius (km) of a centre.
 */
package com.wilddog.wildgeo;

import com.wilddog.client.DataSnapshot;
import com.wilddog.client.SyncReference;
import com.wilddog.client.ValueEventListener;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeoQuery {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final SyncReference reference;
    private final GeoLocation center;
    private final double radius;

    GeoQuery(SyncReference reference, GeoLocation center, double radius) {
        this.reference = reference;
        this.center = center;
        this.radius = radius;
    }

    /**
     * Reports each key inside the radius with onKeyEntered, then onGeoQueryReady; later, keys that
     * come inside are entered and keys that leave or are removed are exited.
     */
    public void addGeoQueryEventListener(final GeoQueryEventListener listener) {
        reference.addValueEventListener(new ValueEventListener() {
            private final Set<String> inside = new HashSet<>();
            private boolean ready = false;

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Set<String> now = new HashSet<>();
                if (snapshot.getValue() instanceof Map) {
                    for (Map.Entry<?, ?> child : ((Map<?, ?>) snapshot.getValue()).entrySet()) {
                        GeoLocation location = location(child.getValue());
                        String key = (String) child.getKey();
                        if (location != null && distance(center, location) <= radius) {
                            now.add(key);
                            if (inside.add(key)) {
                                listener.onKeyEntered(key, location);
                            }
                        }
                    }
                }
                for (String key : new HashSet<>(inside)) {
                    if (!now.contains(key)) {
                        inside.remove(key);
                        listener.onKeyExited(key);
                    }
                }
                if (!ready) {
                    ready = true;
                    listener.onGeoQueryReady();
                }
            }
        });
    }

    private static GeoLocation location(Object node) {
        Object l = node instanceof Map ? ((Map<?, ?>) node).get("l") : null;
        if (!(l instanceof List) || ((List<?>) l).size() != 2) {
            return null;
        }
        List<?> pair = (List<?>) l;
        return new GeoLocation(((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue());
    }

    /**
     * Great-circle distance in km (haversine).
     */
    static double distance(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }
}
