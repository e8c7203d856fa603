/*
 * Gathers device identifiers and related device data behind many small interfaces, and the int
 * type field chooses which binder service resolveInterface and callService talk to. A process-wide
 * UUID is loaded once from the file kept by DeviceFileStore. If there is no usable file, the UUID
 * is derived from the Android ID or made at random, then written back, and getCachedDeviceId turns
 * it into a cached string. resolveInterface wraps a raw IBinder in a proxy for the chosen type,
 * and callService then sends transactions through that proxy, so both must run on instances with
 * the same type. Other helpers find native libraries inside the app's APK files, keep the
 * duplicatelog table bounded, read an OAID from a content provider and read the wlan0 hardware
 * address.
 */
package app.device;

import L0.LoggerManager;

import L1.AppInfoProvider;

import R0.DeviceInfoProvider;
import R0.DeviceSupportChecker;
import R0.IdResult;
import R0.LogUtils;
import R0.SystemUtils;

import T0.AsusDidProxy;
import T0.BunMsaProxy;
import T0.IAsusDidService;
import T0.IBunMsaService;
import T0.IOpenDeviceService;
import T0.ISamsungIdService;
import T0.IZuiDeviceIdService;
import T0.OpenDeviceProxy;
import T0.SamsungIdProxy;
import T0.ZuiDeviceIdProxy;

import Z.DeviceParamsSource;
import Z.MessageHolder;

import Z2.InterfaceResolver;

import S0.ServiceCaller;

import A.CallbackChecker;

import D1.ResultCallback;

import K1.IdException;
import K1.OaidSource;

import N.LibraryLocation;

import O.DuplicateLog;

import Q0.LogTag;

import e1.DeviceFileStore;
import e1.DeviceIdReader;

import s1.FileIo;

import u3.IQikuService;
import u3.QikuProxy;

import com.apm.applog.AppLog;
import com.apm.insight.ICommonParams;
import com.apm.insight.c;
import com.apm.insight.d;
import com.apm.insight.g_2;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceIdProvider
        implements c, AppInfoProvider, ICommonParams,
        d, OaidSource, DeviceInfoProvider,
        DeviceSupportChecker,
        DeviceParamsSource, DeviceIdReader, InterfaceResolver,
        CallbackChecker, ServiceCaller {
    /**
     * Shared by all instances; volatile so the unsynchronized null check in the Context
     * constructor sees a value that another thread set inside the lock.
     */
    public static volatile UUID sDeviceUuid;
    /**
     * String form of sDeviceUuid, filled lazily by getCachedDeviceId and empty until then.
     */
    public static String sDeviceId = "";

    /**
     * Selects the branch in resolveInterface and callService: 18, 19, 20 and 21 each pick their
     * own branch, and any other value takes the default branch.
     */
    public final int type;

    /**
     * Only stores type; no UUID loading happens here.
     */
    public DeviceIdProvider(int type) {
        this.type = type;
    }

    /**
     * Double-checked locking: the early return skips the lock once sDeviceUuid is set, and the
     * second check inside the lock stops two threads from both creating and writing a UUID. A UUID
     * already saved in the file wins over any newly derived value.
     */
    public DeviceIdProvider(Context context) {
        this.type = 0;
        if (sDeviceUuid != null) {
            return;
        }
        synchronized (DeviceIdProvider.class) {
            if (sDeviceUuid == null) {
                DeviceFileStore fileStore = DeviceFileStore.getInstance();
                String fileContent = null;
                // Read failures are ignored, so a missing or unreadable file falls through to
                // generating a new UUID.
                try {
                    fileContent = FileIo.readText(fileStore.file.getAbsolutePath());
                } catch (Throwable ignore) {
                }
                if (fileContent != null) {
                    // Text that is no UUID, even trimmed, leaves sDeviceUuid null, so a new one is
                    // made and written over it.
                    try {
                        sDeviceUuid = UUID.fromString(fileContent.trim());
                    } catch (IllegalArgumentException ignore) {
                    }
                }
                // nameUUIDFromBytes is deterministic, so the same Android ID always yields the
                // same UUID; only when no Android ID could be read is a random UUID used.
                if (sDeviceUuid == null) {
                    String androidId = null;
                    try {
                        androidId =
                                Settings.Secure.getString(
                                        context.getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                    } catch (Throwable ignore) {
                    }
                    try {
                        sDeviceUuid =
                                androidId != null
                                        ? UUID.nameUUIDFromBytes(androidId.getBytes("utf8"))
                                        : UUID.randomUUID();
                    } catch (Throwable ignore) {
                    }
                    // Overwrites the file (append is false). If UUID creation failed, sDeviceUuid
                    // is still null, toString throws and the catch skips the write.
                    try {
                        DeviceFileStore fileStore4 = DeviceFileStore.getInstance();
                        String uuidText = sDeviceUuid.toString();
                        FileIo.writeText(uuidText, fileStore4.file, false);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
    }

    /**
     * The list argument is ignored; only type is kept.
     */
    public DeviceIdProvider(ArrayList arrayList, int type) {
        this.type = type;
    }

    /**
     * Synchronized on the class, the same monitor the constructor locks. It builds a throwaway
     * instance only to run the UUID loading; if that leaves no UUID, sDeviceId stays empty and the
     * next call tries again.
     */
    public static synchronized String getCachedDeviceId(Context context) {
        if (TextUtils.isEmpty(sDeviceId)) {
            new DeviceIdProvider(context);
            if (sDeviceUuid != null) {
                sDeviceId = sDeviceUuid.toString();
            }
        }
        return sDeviceId;
    }

    /**
     * Null is ignored and only IOException from close is swallowed; any other exception still
     * propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Searches each APK path (base first, then splits) for an entry lib/<abi>/<str>, trying the
     * ABIs in strArr order, and returns the first hit wrapped with its still-open ZipFile, which
     * the caller then owns. For example, strArr {"arm64-v8a","armeabi-v7a"} and str "libx.so"
     * first look for lib/arm64-v8a/libx.so. Returns null when no APK holds a match.
     */
    public static LibraryLocation findNativeLibrary(Context context, String[] strArr, String str, DeviceFileStore fileStore) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        for (int i = 0; i < length; i++) {
            String str2 = apkPaths[i];
            ZipFile zipFile = null;
            int i2 = 0;
            // Tries the open up to five times; after five IOExceptions zipFile stays null and this
            // APK is skipped.
            while (i2 < 5) {
                try {
                    zipFile = new ZipFile(new File(str2), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    i2++;
                }
            }
            if (zipFile != null) {
                int i3 = 0;
                while (i3 < 5) {
                    int length2 = strArr.length;
                    for (int i4 = 0; i4 < length2; i4++) {
                        Object[] objArr = new Object[2];
                        // File.separatorChar is '/' on Android, which matches the separator used
                        // in zip entry names.
                        String entryName = "lib" + File.separatorChar + strArr[i4] + File.separatorChar + str;
                        objArr[0] = entryName;
                        objArr[1] = str2;
                        fileStore.log("Looking for %s in APK %s...", objArr);
                        ZipEntry entry = zipFile.getEntry(entryName);
                        // The archive is deliberately left open here because the entry is read
                        // through it later.
                        if (entry != null) {
                            LibraryLocation libraryLocation = new LibraryLocation(3);
                            libraryLocation.zipFile = zipFile;
                            libraryLocation.entry = entry;
                            return libraryLocation;
                        }
                    }
                    i3++;
                }
                // Reached only when no ABI matched, so the archive is released before the next
                // APK; a failing close is ignored.
                try {
                    zipFile.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    /**
     * Returns every distinct ABI folder in any APK that holds str, in no fixed order. An APK that
     * cannot be opened is skipped. Each ZipFile opened here is closed again.
     */
    public static String[] listLibraryAbis(Context context, String str) {
        // Matches lib/<abi>/str as a whole name and captures the middle folder, which cannot
        // contain a separator; for example, with str "libx.so" the entry lib/x86/libx.so adds x86.
        // Characters in str keep their regex meaning because str is not quoted.
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + str);
        HashSet hashSet = new HashSet();
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        for (int i = 0; i < length; i++) {
            try (ZipFile zipFile = new ZipFile(new File(apkPaths[i]), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException ignore) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Base APK path first, then any split APK paths, so searches prefer the base; with no splits
     * the array has one element.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr != null && strArr.length != 0) {
            int length = strArr.length;
            String[] strArr2 = new String[length + 1];
            strArr2[0] = applicationInfo.sourceDir;
            System.arraycopy(strArr, 0, strArr2, 1, length);
            return strArr2;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    @Override
    public boolean isAvailable(Context context) {
        return SystemUtils.checkAvailable(context);
    }

    @Override
    public boolean hasCallback(Object holder, Runnable runnable) {
        MessageHolder messageHolder = (MessageHolder) holder;
        return messageHolder != null && messageHolder.message != null && runnable.equals(messageHolder.message.getCallback());
    }

    @Override
    public String readOaidFromBinder(IBinder iBinder) throws android.os.RemoteException {
        IQikuService proxy;
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.qiku.id.IOAIDInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IQikuService)) {
                QikuProxy qikuProxy = new QikuProxy(0);
                qikuProxy.remote = iBinder;
                proxy = qikuProxy;
            } else {
                proxy = (IQikuService) queryLocalInterface;
            }
        }
        // Only a null binder can reach this throw, since every non-null binder produces a proxy.
        if (proxy == null) {
            throw new IdException("IdsSupplier is null");
        }
        QikuProxy qikuProxy = (QikuProxy) proxy;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.qiku.id.IOAIDInterface");
            qikuProxy.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IdResult getOaidFromProvider(Context context) {
        Uri parse = Uri.parse("content://cn.nubia.identity/identity");
        try {
            ContentProviderClient acquireContentProviderClient = context.getContentResolver().acquireContentProviderClient(parse);
            if (acquireContentProviderClient == null) {
                return null;
            }
            BaseBundle call;
            // The client is closed before the result is inspected, also when call throws.
            try {
                call = acquireContentProviderClient.call("getOAID", null, null);
            } finally {
                acquireContentProviderClient.close();
            }
            if (call == null) {
                return null;
            }
            // A missing code defaults to -1, so it counts as failure.
            if (call.getInt("code", -1) == 0) {
                IdResult idResult = new IdResult(0);
                idResult.value = call.getString("id");
                return idResult;
            }
            String string = call.getString("message");
            if (!TextUtils.isEmpty(string)) {
                LoggerManager.getInstance().log(1, null, string);
            }
            return null;
        } catch (Exception e) {
            LoggerManager.getInstance().logError(1, e, "getOaid failed");
            return null;
        }
    }

    @Override
    public boolean isSdkSupported(Context context) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    @Override
    public Map getCommonParams() {
        return new HashMap();
    }

    @Override
    public String getDeviceId() {
        AppLog instance = AppLog.getInstance(g_2.a().R());
        if (instance != null) {
            return instance.getDid();
        }
        return "";
    }

    /**
     * This and the next three methods return fixed values: null patch info, null plugin info, a
     * null session and user id 0.
     */
    @Override
    public List getPatchInfo() {
        return null;
    }

    @Override
    public Map getPluginInfo() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public long getUserId() {
        return 0L;
    }

    /**
     * Returns early, without trimming, when the path is already stored. Otherwise it inserts
     * (path, insert_time), logs any insert failure and still trims: rows ranked 501 to 1500 by
     * insert_time, newest first, are deleted. For example, with 700 rows the oldest 200 are
     * removed.
     */
    public void saveDuplicateLog(SQLiteDatabase sQLiteDatabase, DuplicateLog duplicateLog) {
        if (hasDuplicateLog(sQLiteDatabase, duplicateLog.path)) {
            return;
        }
        if (sQLiteDatabase != null) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("path", duplicateLog.path);
                contentValues.put("insert_time", Long.valueOf(duplicateLog.insertTime));
                sQLiteDatabase.insert("duplicatelog", null, contentValues);
            } catch (Throwable th) {
                LogUtils.logException(th);
            }
        }
        try {
            sQLiteDatabase.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * True only for a non-null database, a non-empty path and at least one matching row; a query
     * error is logged and counts as not found.
     */
    public boolean hasDuplicateLog(SQLiteDatabase sQLiteDatabase, String str) {
        int i = 0;
        if (sQLiteDatabase != null && !TextUtils.isEmpty(str)) {
            try {
                Cursor cursor = sQLiteDatabase.query("duplicatelog", null, "path=?", new String[]{str}, null, null, null);
                i = cursor.getCount();
                cursor.close();
            } catch (Throwable th) {
                LogUtils.logException(th);
            }
            if (i > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public void reportUnsupported(ResultCallback resultCallback) {
        resultCallback.onError(new IdException("Unsupported"));
    }

    public boolean isSupported(String str) {
        return true;
    }

    @Override
    public Object resolveInterface(IBinder iBinder) {
        Object service;
        switch (this.type) {
            case 18:
                service = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof IAsusDidService)) {
                        AsusDidProxy asusDidProxy = new AsusDidProxy(0);
                        service = asusDidProxy;
                        asusDidProxy.remote = iBinder;
                    } else {
                        service = queryLocalInterface;
                    }
                }
                return service;
            case 19:
                service = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof IBunMsaService)) {
                        BunMsaProxy bunMsaProxy = new BunMsaProxy(0);
                        service = bunMsaProxy;
                        bunMsaProxy.remote = iBinder;
                    } else {
                        service = queryLocalInterface2;
                    }
                }
                return service;
            case 20:
                service = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (queryLocalInterface3 == null || !(queryLocalInterface3 instanceof IOpenDeviceService)) {
                        OpenDeviceProxy openDeviceProxy = new OpenDeviceProxy(0);
                        service = openDeviceProxy;
                        openDeviceProxy.remote = iBinder;
                    } else {
                        service = queryLocalInterface3;
                    }
                }
                return service;
            case 21:
                service = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface4 = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                    if (queryLocalInterface4 == null || !(queryLocalInterface4 instanceof IZuiDeviceIdService)) {
                        ZuiDeviceIdProxy zuiDeviceIdProxy = new ZuiDeviceIdProxy(0);
                        service = zuiDeviceIdProxy;
                        zuiDeviceIdProxy.remote = iBinder;
                    } else {
                        service = queryLocalInterface4;
                    }
                }
                return service;
            // Any type other than 18 to 21 lands here, including 0, which the Context constructor
            // sets.
            default:
                service = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface5 = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    if (queryLocalInterface5 == null || !(queryLocalInterface5 instanceof ISamsungIdService)) {
                        SamsungIdProxy samsungIdProxy = new SamsungIdProxy(0);
                        service = samsungIdProxy;
                        samsungIdProxy.remote = iBinder;
                    } else {
                        service = queryLocalInterface5;
                    }
                }
                return service;
        }
    }

    @Override
    public Object callService(Object iService) throws android.os.RemoteException {
        switch (this.type) {
            case 18:
                IAsusDidService iAsusDidService = (IAsusDidService) iService;
                if (iAsusDidService != null) {
                    AsusDidProxy asusDidProxy = (AsusDidProxy) iAsusDidService;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        asusDidProxy.remote.transact(3, obtain, obtain2, 0);
                        obtain2.readException();
                        return obtain2.readString();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                }
                return null;
            case 19:
                IBunMsaService iBunMsaService = (IBunMsaService) iService;
                if (iBunMsaService != null) {
                    BunMsaProxy bunMsaProxy = (BunMsaProxy) iBunMsaService;
                    Parcel obtain3 = Parcel.obtain();
                    Parcel obtain4 = Parcel.obtain();
                    try {
                        obtain3.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                        bunMsaProxy.remote.transact(1, obtain3, obtain4, 0);
                        obtain4.readException();
                        return obtain4.readString();
                    } finally {
                        obtain4.recycle();
                        obtain3.recycle();
                    }
                }
                return null;
            // Makes two calls on one binder: code 1 returns a string and code 2 an int read as a
            // boolean (non-zero is true), and the result is Pair(string, boolean). If the first
            // transaction throws, the second is never attempted.
            case 20:
                IOpenDeviceService iOpenDeviceService = (IOpenDeviceService) iService;
                if (iOpenDeviceService != null) {
                    IBinder iBinder = ((OpenDeviceProxy) iOpenDeviceService).remote;
                    Parcel obtain5 = Parcel.obtain();
                    Parcel obtain6 = Parcel.obtain();
                    String str = null;
                    try {
                        obtain5.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        iBinder.transact(1, obtain5, obtain6, 0);
                        obtain6.readException();
                        str = obtain6.readString();
                    } finally {
                        obtain6.recycle();
                        obtain5.recycle();
                    }
                    Parcel obtain7 = Parcel.obtain();
                    Parcel obtain8 = Parcel.obtain();
                    Boolean bool = null;
                    try {
                        obtain7.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        iBinder.transact(2, obtain7, obtain8, 0);
                        obtain8.readException();
                        bool = obtain8.readInt() != 0;
                    } finally {
                        obtain8.recycle();
                        obtain7.recycle();
                    }
                    return new Pair<>(str, bool);
                }
                return null;
            case 21:
                IZuiDeviceIdService iZuiDeviceIdService = (IZuiDeviceIdService) iService;
                if (iZuiDeviceIdService != null) {
                    ZuiDeviceIdProxy zuiDeviceIdProxy = (ZuiDeviceIdProxy) iZuiDeviceIdService;
                    Parcel obtain9 = Parcel.obtain();
                    Parcel obtain10 = Parcel.obtain();
                    try {
                        obtain9.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        zuiDeviceIdProxy.remote.transact(1, obtain9, obtain10, 0);
                        obtain10.readException();
                        return obtain10.readString();
                    } finally {
                        obtain10.recycle();
                        obtain9.recycle();
                    }
                }
                return null;
            default:
                if (iService == null) {
                    return null;
                }
                SamsungIdProxy samsungIdProxy = (SamsungIdProxy) iService;
                Parcel obtain11 = Parcel.obtain();
                Parcel obtain12 = Parcel.obtain();
                try {
                    obtain11.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    samsungIdProxy.remote.transact(1, obtain11, obtain12, 0);
                    obtain12.readException();
                    return obtain12.readString();
                } finally {
                    obtain12.recycle();
                    obtain11.recycle();
                }
        }
    }

    @Override
    public String getMacAddress() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
            NetworkInterface nextElement = networkInterfaces.nextElement();
            if ("wlan0".equals(nextElement.getName())) {
                LoggerManager.getInstance().logWithTags(0, LogTag.TAG,
                        "[DeviceMeta] Try to get hardware address from " + nextElement.getName() + ".");
                byte[] hardwareAddress = nextElement.getHardwareAddress();
                if (hardwareAddress != null && hardwareAddress.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        sb.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    // Drops the trailing colon that the "%02X:" format leaves after the last byte.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
        }
        return "";
    }
}
