/*
 * Stand-in for the WildGeo part of the Wilddog SDK (com.wilddog.wildgeo), which no registry serves:
 * locations kept in the in-memory sync tree. A latitude and longitude in degrees.
 */
package com.wilddog.wildgeo;

public class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
