/*
 * Checks DeviceIdProvider under Robolectric one feature at a time. It covers the device UUID and
 * its store file, native library lookup in base and split APKs, and OAIDs read over binders and
 * from the identity content provider. It also covers the duplicate-path table, the MAC address,
 * the crash SDK's device id, the unsupported callback, the pending-message check and quiet
 * closing. Each test starts from newProcess, which clears the static UUID fields and deletes the
 * store file so that no value carries over. Binder and provider answers come from VendorIdBinder
 * and IdentityProvider, built with the id each test expects back.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import D1.ResultCallback;
import K1.IdException;
import N.LibraryLocation;
import O.DuplicateLog;
import Z.MessageHolder;
import com.apm.applog.AppLog;
import com.apm.insight.g_2;
import e1.DeviceFileStore;
import idservice.IdentityProvider;
import idservice.VendorIdBinder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.provider.Settings;
import android.util.Pair;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    /**
     * Gives the APK files a folder that JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private File store;

    /** Starts each test as a new process on a device without a stored UUID. */
    @Before
    public void newProcess() {
        // Clearing both static fields is how the tests stand for a fresh process; while they are
        // set, getCachedDeviceId keeps giving the earlier UUID even after the file changes.
        DeviceIdProvider.sDeviceUuid = null;
        DeviceIdProvider.sDeviceId = "";
        store = DeviceFileStore.getInstance().file;
        // Creates the external storage folder so that the store file can be written and deleted.
        store.getParentFile().mkdirs();
        store.delete();
    }

    // Device UUID
    @Test
    public void deviceUuidIsMadeFromAndroidIdStoredAndReadBackInANewProcess() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // A fixed ANDROID_ID makes the expected value computable: the name-based UUID of the ID's
        // UTF-8 bytes.
        String expected = UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes(StandardCharsets.UTF_8)).toString();
        assertEquals(expected, DeviceIdProvider.getCachedDeviceId(context));
        // The made UUID is written to the store file with nothing around it.
        assertEquals(expected, new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));

        String stored = UUID.randomUUID().toString();
        Files.write(store.toPath(), stored.getBytes(StandardCharsets.UTF_8));
        // Overwriting the file within the same process changes nothing, because the UUID already
        // held in memory comes first.
        assertEquals(expected, DeviceIdProvider.getCachedDeviceId(context));
        DeviceIdProvider.sDeviceUuid = null;
        DeviceIdProvider.sDeviceId = "";
        // Once the fields are cleared, the file's UUID is read back rather than made again from
        // ANDROID_ID.
        assertEquals(stored, DeviceIdProvider.getCachedDeviceId(context));
    }

    @Test
    public void storeFileThatIsNotAUuidIsReadTrimmedOrMadeAgain() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String stored = UUID.randomUUID().toString();
        Files.write(store.toPath(), (stored + "\n").getBytes(StandardCharsets.UTF_8));
        // A trailing newline is trimmed before the text is taken as the UUID.
        assertEquals(stored, DeviceIdProvider.getCachedDeviceId(context));

        DeviceIdProvider.sDeviceUuid = null;
        DeviceIdProvider.sDeviceId = "";
        Files.write(store.toPath(), "not a uuid".getBytes(StandardCharsets.UTF_8));
        String expected = UUID.nameUUIDFromBytes("9774d56d682e549c".getBytes(StandardCharsets.UTF_8)).toString();
        // Text that does not parse as a UUID is dropped: the UUID is made from ANDROID_ID again
        // and rewritten to the file.
        assertEquals(expected, DeviceIdProvider.getCachedDeviceId(context));
        assertEquals(expected, new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deviceUuidIsRandomWithoutAndroidId() throws Exception {
        // Without ANDROID_ID the expected UUID is random, version 4, and it is stored as well.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        new DeviceIdProvider(context);
        UUID uuid = DeviceIdProvider.sDeviceUuid;
        assertEquals(4, uuid.version());
        assertEquals(uuid.toString(), new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
    }

    // Native libraries in the APKs
    @Test
    public void nativeLibraryIsLookedUpInTheBaseApkBeforeTheSplits() throws Exception {
        // The base APK holds libx.so for x86 and armeabi-v7a, and the split holds the arm64-v8a
        // copy.
        File base = apk("base.apk", "lib/x86/libx.so", "lib/armeabi-v7a/libx.so", "lib/x86/liby.so");
        File split = apk("split.apk", "lib/arm64-v8a/libx.so");
        ApplicationInfo info = context.getApplicationInfo();
        info.sourceDir = base.getPath();
        info.splitSourceDirs = new String[]{split.getPath()};
        // The base APK path comes first, then each split.
        assertArrayEquals(new String[]{base.getPath(), split.getPath()}, DeviceIdProvider.getApkPaths(context));

        String[] abis = {"arm64-v8a", "armeabi-v7a", "x86"};
        // Although arm64-v8a is listed first, the expected hit is armeabi-v7a in the base APK. The
        // base APK is searched over the whole ABI list before the split, and armeabi-v7a beats x86
        // by list order even though x86 comes first in the zip.
        LibraryLocation found = DeviceIdProvider.findNativeLibrary(context, abis, "libx.so", DeviceFileStore.getInstance());
        assertEquals(base.getPath(), found.zipFile.getName());
        assertEquals("lib/armeabi-v7a/libx.so", found.entry.getName());
        // The caller owns the returned ZipFile and closes it.
        found.zipFile.close();
        // An ABI that no APK holds gives null.
        assertNull(DeviceIdProvider.findNativeLibrary(context, new String[]{"mips"}, "libx.so", DeviceFileStore.getInstance()));
        // The ABIs of libx.so are gathered from base and split alike, leaving out liby.so; sets
        // are compared so that order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(abis)),
                new HashSet<>(Arrays.asList(DeviceIdProvider.listLibraryAbis(context, "libx.so"))));

        // A null split list leaves only the base path.
        info.splitSourceDirs = null;
        assertArrayEquals(new String[]{base.getPath()}, DeviceIdProvider.getApkPaths(context));
    }

    // Vendor OAIDs over a binder
    @Test
    public void vendorIdsAreReadOverEachVendorsBinder() throws Exception {
        // The binder enforces its descriptor on each transaction, so getting back "id-" plus the
        // code shows that each code writes the token of its own interface.
        assertEquals("id-18", vendorId(18, "com.asus.msa.SupplementaryDID.IDidAidlInterface"));
        assertEquals("id-19", vendorId(19, "com.bun.lib.MsaIdInterface"));
        assertEquals("id-21", vendorId(21, "com.zui.deviceidservice.IDeviceidInterface"));
        assertEquals("id-0", vendorId(0, "com.samsung.android.deviceidservice.IDeviceIdService"));
        DeviceIdProvider openDevice = new DeviceIdProvider(20);
        Object service = openDevice.resolveInterface(
                new VendorIdBinder("com.uodis.opendevice.aidl.OpenDeviceIdentifierService", "open", true));
        // Code 20 gives a Pair of the id and the limit flag.
        assertEquals(new Pair<>("open", true), openDevice.callService(service));
    }

    @Test
    public void vendorIdIsNullForANullBinder() throws Exception {
        for (int type : new int[]{18, 19, 20, 21, 0}) {
            DeviceIdProvider provider = new DeviceIdProvider(type);
            // Every code turns a null binder into a null id instead of throwing.
            assertNull(provider.callService(provider.resolveInterface(null)));
        }
    }

    // Qiku OAID
    @Test
    public void qikuIdIsReadOverItsBinder() throws Exception {
        DeviceIdProvider provider = new DeviceIdProvider(0);
        assertEquals("qiku", provider.readOaidFromBinder(new VendorIdBinder("com.qiku.id.IOAIDInterface", "qiku", false)));
        try {
            // A null binder throws the unchecked IdException with the message checked below.
            provider.readOaidFromBinder(null);
            fail();
        } catch (IdException expected) {
            assertEquals("IdsSupplier is null", expected.getMessage());
        }
    }

    // OAID from the identity content provider, and whether it is available
    @Test
    public void providerOaidIsGivenOnlyForCodeZero() {
        DeviceIdProvider provider = new DeviceIdProvider(0);
        // Before the authority is registered, isAvailable is false and no OAID is given.
        assertFalse(provider.isAvailable(context));
        assertNull(provider.getOaidFromProvider(context));

        // Registered through the shadow PackageManager, so the authority resolves.
        registerIdentityProvider(new IdentityProvider(0, "nubia", ""));
        assertTrue(provider.isAvailable(context));
        assertEquals("nubia", provider.getOaidFromProvider(context).value);
    }

    @Test
    public void providerOaidIsNullForAFailureCode() {
        ContentProviderController.of(new IdentityProvider(1, "nubia", "no permission")).create("cn.nubia.identity");
        // An answer with code 1 gives null rather than an IdResult.
        assertNull(new DeviceIdProvider(0).getOaidFromProvider(context));
    }

    // Duplicate-path log
    @Test
    public void duplicateLogStoresEachPathOnceAndKeepsTheNewest500() {
        // An in-memory database, with the table made from its create statement.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(DuplicateLog.CREATE_TABLE);
        DeviceIdProvider provider = new DeviceIdProvider(0);
        provider.saveDuplicateLog(db, log("/data/a", 1));
        provider.saveDuplicateLog(db, log("/data/a", 2));
        // Saving the same path twice keeps one row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "duplicatelog"));
        assertTrue(provider.hasDuplicateLog(db, "/data/a"));
        assertFalse(provider.hasDuplicateLog(db, "/data/b"));

        // Adds 500 rows with insert times 10 to 509, which brings the table to 501.
        for (int i = 10; i < 510; i++) {
            db.execSQL("insert into duplicatelog (path, insert_time) values (?, ?)", new Object[]{"/p" + i, i});
        }
        provider.saveDuplicateLog(db, log("/data/new", 1000));
        // Saving a new path trims the table to 500 rows by dropping the two oldest by insert time,
        // /data/a and /p10: 502 rows less 2 leaves 500.
        assertEquals(500, DatabaseUtils.queryNumEntries(db, "duplicatelog"));
        assertTrue(provider.hasDuplicateLog(db, "/data/new"));
        assertFalse(provider.hasDuplicateLog(db, "/data/a"));
        assertFalse(provider.hasDuplicateLog(db, "/p10"));
        db.close();
    }

    @Test
    public void duplicateLogPassesOverANullDatabase() {
        DeviceIdProvider provider = new DeviceIdProvider(0);
        // A null database is passed over without throwing, and nothing is found in it.
        provider.saveDuplicateLog(null, log("/data/a", 1));
        assertFalse(provider.hasDuplicateLog(null, "/data/a"));
    }

    // Wi-Fi MAC address
    @Test
    public void macAddressIsWlan0sHardwareAddress() throws Exception {
        String mac = new DeviceIdProvider(0).getMacAddress();
        // Without a wlan0 interface the address is empty; otherwise it is upper-case hex pairs
        // joined by colons.
        if (NetworkInterface.getByName("wlan0") == null) {
            assertEquals("", mac);
        } else {
            assertTrue(mac, mac.matches("([0-9A-F]{2}:)*[0-9A-F]{2}"));
        }
    }

    // Common parameters for the crash SDK
    @Test
    public void deviceIdForTheCrashSdkIsAppLogsDid() {
        DeviceIdProvider provider = new DeviceIdProvider(0);
        String did = provider.getDeviceId();
        // The id is AppLog's did for the app id held in the crash SDK's config, and a second call
        // gives the same id.
        assertEquals(AppLog.getInstance(g_2.a().R()).getDid(), did);
        assertEquals(did, provider.getDeviceId());
    }

    // Support checks
    @Test
    public void unsupportedIsReportedThroughTheCallback() {
        IdException[] reported = new IdException[1];
        new DeviceIdProvider(0).reportUnsupported(new ResultCallback() {
            @Override
            public void onError(IdException exception) {
                reported[0] = exception;
            }
        });
        // onError has already run when reportUnsupported returns, with the message "Unsupported".
        assertEquals("Unsupported", reported[0].getMessage());
        // The Robolectric platform version counts as supported.
        assertTrue(new DeviceIdProvider(0).isSdkSupported(context));
    }

    // Pending-callback check
    @Test
    public void pendingCallbackIsFoundOnlyForItsRunnable() {
        Runnable runnable = () -> { };
        MessageHolder holder = new MessageHolder();
        DeviceIdProvider provider = new DeviceIdProvider(0);
        // Only the message's own callback matches, by identity; an empty holder, another runnable
        // and a null holder all answer false.
        assertFalse(provider.hasCallback(holder, runnable));
        holder.message = Message.obtain(null, runnable);
        assertTrue(provider.hasCallback(holder, runnable));
        assertFalse(provider.hasCallback(holder, () -> { }));
        assertFalse(provider.hasCallback(null, runnable));
    }

    // Quiet close
    @Test
    public void closeQuietlyClosesAndPassesOverFailures() {
        boolean[] closed = new boolean[1];
        // closeQuietly runs close, accepts null, and swallows an IOException from close.
        DeviceIdProvider.closeQuietly(() -> closed[0] = true);
        assertTrue(closed[0]);
        DeviceIdProvider.closeQuietly(null);
        DeviceIdProvider.closeQuietly(() -> {
            throw new IOException("broken");
        });
    }

    /**
     * Builds a provider with the given code and reads the id through a binder that enforces the
     * given descriptor.
     */
    private String vendorId(int type, String descriptor) throws Exception {
        DeviceIdProvider provider = new DeviceIdProvider(type);
        return (String) provider.callService(provider.resolveInterface(new VendorIdBinder(descriptor, "id-" + type, false)));
    }

    /**
     * Adds provider info to the shadow PackageManager so that resolveContentProvider finds the
     * authority, then creates the provider under that info.
     */
    private void registerIdentityProvider(IdentityProvider identityProvider) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "cn.nubia.identity";
        info.name = IdentityProvider.class.getName();
        info.packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        ContentProviderController.of(identityProvider).create(info);
    }

    /**
     * Writes a zip of empty entries with the given names, which is enough for a lookup by entry
     * name.
     */
    private File apk(String name, String... entries) throws IOException {
        File file = folder.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return file;
    }

    private static DuplicateLog log(String path, long insertTime) {
        DuplicateLog log = new DuplicateLog();
        log.path = path;
        log.insertTime = insertTime;
        return log;
    }
}
