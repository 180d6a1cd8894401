/*
 * Stand-in for LitePal's connector (org.litepal.tablemanager.Connector), which no package registry
 * serves: getDatabase() creates or opens one SQLite database, litepal.db, in the private storage
 * of the application that FacePPApplication.init was given (the only caller, which sets it first),
 * and returns the same open database on every call.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syvano.android.sdk.facerecognition.fppactivity.FacePPApplication;

public final class Connector {

    private static SQLiteDatabase database;

    private Connector() {
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = FacePPApplication.getInstance().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
