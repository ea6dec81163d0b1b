// Stand-in for the ad SDK's bean of the same name, which no registry serves: the device location
// that an ad request carries.
package com.huawei.openalliance.ad.beans.metadata;

public class Location {
    private final double lat;
    private final double lon;

    public Location(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
