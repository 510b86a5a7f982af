// Stand-in for ZXUtils' ZXLocationUtil (com.zx.zxutils, not served by the registry): whether GPS is
// on, and the system's location settings screen. Written from the app's calls.
package com.zx.zxutils.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.zx.zxutils.ZXApp;

public class ZXLocationUtil {

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) ZXApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZXApp.getContext().startActivity(intent);
    }
}
