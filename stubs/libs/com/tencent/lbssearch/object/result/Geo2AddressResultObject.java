// Stand-in for the Tencent map SDK's Geo2AddressResultObject (com.tencent.lbssearch.object.result): the reply of
// Tencent's remote search server to a reverse-geocoding query (the SDK that carries it is native and does not load on
// the JVM): the point's province, city and district, and the places near it.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject {

    public static class AdInfo {
        public String province;
        public String city;
        public String district;
    }

    public static class Poi {
        public String title;
        public String address;
        public LatLng latLng;
    }

    public static class ReverseAddressResult {
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public ReverseAddressResult result;
}
