/*
 * Runs the device-id library end to end under Robolectric, printing each result instead of
 * asserting it. It reads the cached device UUID twice, has a provider built with code 20 resolve
 * and call a binder service and read an OAID from a second binder, then registers an identity
 * content provider and reads its OAID. It prints the MAC address and finally builds a one-entry
 * APK to look up a native library by ABI.
 */
package app.device;

import N.LibraryLocation;
import e1.DeviceFileStore;
import idservice.IdentityProvider;
import idservice.VendorIdBinder;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Calls the library as an app would, with Robolectric as the host and the stand-ins of
 * stubs/idservice as the phone's id services: mvn -B test -Dtest=DeviceIdExample
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the folder of the UUID file, which DeviceFileStore places in external storage,
        // so that a UUID can be written there.
        DeviceFileStore.getInstance().file.getParentFile().mkdirs();
        System.out.println("device UUID: " + DeviceIdProvider.getCachedDeviceId(context));
        // Should print the same UUID as the first call, since the value is held in static fields
        // for the rest of the process.
        System.out.println("device UUID again: " + DeviceIdProvider.getCachedDeviceId(context));

        DeviceIdProvider openDevice = new DeviceIdProvider(20);
        // The binder answers transaction 2 with the limit flag and every other transaction with
        // the id, so code 20 prints both as a pair.
        VendorIdBinder openDeviceService =
                new VendorIdBinder("com.uodis.opendevice.aidl.OpenDeviceIdentifierService", "open-device-oaid", false);
        System.out.println("vendor OAID and limit flag: " + openDevice.callService(openDevice.resolveInterface(openDeviceService)));
        System.out.println("Qiku OAID: " + openDevice.readOaidFromBinder(
                new VendorIdBinder("com.qiku.id.IOAIDInterface", "qiku-oaid", false)));

        // Code 0 in the provider's answer is the case in which the tests expect an IdResult back.
        ContentProviderController.of(new IdentityProvider(0, "provider-oaid", "")).create("cn.nubia.identity");
        System.out.println("provider OAID: " + openDevice.getOaidFromProvider(context).value);
        // Quoted because the result is an empty string when the host has no wlan0 interface.
        System.out.println("MAC address: \"" + openDevice.getMacAddress() + "\"");

        File apk = File.createTempFile("base", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Only the arm64-v8a copy exists, so with x86_64 listed first the lookup has to go on
            // to the second ABI.
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libexample.so"));
            zip.closeEntry();
        }
        ApplicationInfo info = context.getApplicationInfo();
        info.sourceDir = apk.getPath();
        LibraryLocation found = DeviceIdProvider.findNativeLibrary(
                context, new String[]{"x86_64", "arm64-v8a"}, "libexample.so", DeviceFileStore.getInstance());
        System.out.println("native library: " + (found == null ? "not found" : found.entry.getName() + " in " + found.zipFile.getName()));
        // The lookup leaves the found ZipFile open for the caller; closeQuietly also takes null
        // when nothing was found.
        DeviceIdProvider.closeQuietly(found == null ? null : found.zipFile);
        apk.delete();
    }
}
