// Stand-in for the Tencent map SDK's SuggestionResultObject (com.tencent.lbssearch.object.result): the reply of
// Tencent's remote search server to a place-suggestion query (the SDK that carries it is native and does not load on
// the JVM): the places suggested.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject {

    public static class SuggestionData {
        public String title;
        public String address;
        public String province;
        public String city;
        public String district;
        public LatLng latLng;
    }

    public List<SuggestionData> data;
}
