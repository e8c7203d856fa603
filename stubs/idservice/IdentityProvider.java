// Stand-in for the phone's identity content provider (authority cn.nubia.identity), a system
// service of the device that is not rebuilt here.
package idservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Answers call("getOAID") with the code, id and message that it was given.
 */
public class IdentityProvider extends ContentProvider {

    private final Bundle answer = new Bundle();

    public IdentityProvider(int code, String id, String message) {
        answer.putInt("code", code);
        answer.putString("id", id);
        answer.putString("message", message);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return "getOAID".equals(method) ? new Bundle(answer) : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
