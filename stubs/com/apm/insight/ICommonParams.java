// Stand-in for the crash-reporting SDK, which can't be had here: only the members that
// app.device.DeviceIdProvider implements.
package com.apm.insight;

import java.util.List;
import java.util.Map;

/**
 * The parameters that the SDK asks the app for with each report.
 */
public interface ICommonParams {

    Map getCommonParams();

    String getDeviceId();

    List getPatchInfo();

    Map getPluginInfo();

    String getSessionId();

    long getUserId();
}
