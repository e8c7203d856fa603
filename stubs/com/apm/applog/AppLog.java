// Stand-in for the app-log part of the crash-reporting SDK, which can't be had here: only the
// members that app.device.DeviceIdProvider calls.
package com.apm.applog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app log of one app id, which holds that app's device id.
 */
public class AppLog {

    private static final Map<String, AppLog> INSTANCES = new HashMap<>();

    private String did;

    /**
     * Gives the AppLog of the app id, made on its first ask.
     */
    public static synchronized AppLog getInstance(String appId) {
        AppLog appLog = INSTANCES.get(appId);
        if (appLog == null) {
            appLog = new AppLog();
            INSTANCES.put(appId, appLog);
        }
        return appLog;
    }

    /**
     * Makes the device id on the first call and gives the same one afterwards.
     */
    public synchronized String getDid() {
        if (did == null) {
            did = UUID.randomUUID().toString();
        }
        return did;
    }
}
