// Stand-in for the crash-reporting SDK, which can't be had here: only the members that
// app.device.DeviceIdProvider calls.
package com.apm.insight;

/**
 * The SDK's one config, holding the app id that it was started for.
 */
public class g_2 {

    private static final g_2 CONFIG = new g_2("default");

    private final String appId;

    private g_2(String appId) {
        this.appId = appId;
    }

    public static g_2 a() {
        return CONFIG;
    }

    public String R() {
        return appId;
    }
}
