// Stand-in for the ad service, the app on a device that receives the library's calls. It keeps
// each call it receives and answers every one with code 200 and data "{}". The library never names
// it: the example and the tests register it under EventDispatcher.AUTHORITY, as a device with the
// ad service installed would have it.
package app.ads.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInAdService extends ContentProvider {
    /** Each call received, as {method, JSON}. */
    public final List<String[]> calls = new CopyOnWriteArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        calls.add(new String[] {method, arg});
        Bundle reply = new Bundle();
        reply.putInt("code", 200);
        reply.putString("message", "ok");
        reply.putString("data", "{}");
        return reply;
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
