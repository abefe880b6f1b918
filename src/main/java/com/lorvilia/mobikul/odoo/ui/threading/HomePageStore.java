package com.lorvilia.mobikul.odoo.ui.threading;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvilia.mobikul.odoo.model.generic.ProductData;
import com.lorvilia.mobikul.odoo.model.home.HomePageResponse;
import com.lorvilia.mobikul.odoo.model.notification.NotificationMessagesResponse;

/**
 * The app's local store (an SQLite database): the last home page and notification list the server
 * sent (the home screen reads the kept home page's language map when a new page comes without
 * one), the products the customer opened, and the search history (table SEARCH_HISTORY with the
 * columns QUERY and INSERT_DATE, read and written by the search view). Answers are kept as JSON
 * of their server fields.
 */
public class HomePageStore extends SQLiteOpenHelper {

    /**
     * Created under the app's data directory on the first getReadableDatabase or
     * getWritableDatabase call; onCreate runs then.
     */
    private static final String DATABASE_NAME = "home_page_store.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_HOME_PAGE = "HOME_PAGE";
    private static final String TABLE_NOTIFICATION = "NOTIFICATION";
    private static final String TABLE_PRODUCT = "PRODUCT";
    private static final String TABLE_SEARCH_HISTORY = "SEARCH_HISTORY";

    /**
     * Key of the one row of HOME_PAGE and NOTIFICATION.
     */
    private static final int SINGLE_ROW_ID = 1;

    /**
     * The connection layer's JSON form: only the server's fields.
     */
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public HomePageStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is the key, so every save with the fixed ID replaces the one row instead of adding
        // one.
        db.execSQL("CREATE TABLE " + TABLE_HOME_PAGE + " (ID INTEGER PRIMARY KEY, DATA TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (ID INTEGER PRIMARY KEY, DATA TEXT)");
        // PRODUCT_ID is the key, so a product opened again keeps a single row; INSERT_DATE holds
        // milliseconds since the epoch.
        db.execSQL("CREATE TABLE " + TABLE_PRODUCT + " (PRODUCT_ID TEXT PRIMARY KEY, DATA TEXT, INSERT_DATE INTEGER)");
        // No key here: the same query can be stored more than once.
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (QUERY TEXT, INSERT_DATE INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Keeps the home page in place of the one kept before.
     */
    public void save(HomePageResponse homePageResponse) {
        // Fields without @Expose are left out of the stored JSON and come back unset when read.
        saveSingleRow(TABLE_HOME_PAGE, gson.toJson(homePageResponse));
    }

    /**
     * Keeps the notification list in place of the one kept before.
     */
    public void save(NotificationMessagesResponse notificationMessagesResponse) {
        saveSingleRow(TABLE_NOTIFICATION, gson.toJson(notificationMessagesResponse));
    }

    /**
     * Keeps an opened product (again opened: replaced, with the new time).
     */
    public void save(ProductData product) {
        ContentValues values = new ContentValues();
        values.put("PRODUCT_ID", product.getProductId());
        values.put("DATA", gson.toJson(product));
        values.put("INSERT_DATE", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes the row with the same PRODUCT_ID before inserting, so
        // INSERT_DATE is the latest opening.
        getWritableDatabase().insertWithOnConflict(TABLE_PRODUCT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The home page kept last, or null before the first one.
     */
    public HomePageResponse getHomePage() {
        Cursor cursor = getReadableDatabase().query(TABLE_HOME_PAGE, new String[]{"DATA"}, "ID = ?",
                new String[]{String.valueOf(SINGLE_ROW_ID)}, null, null, null);
        try {
            // moveToFirst is false on an empty table, that is before the first save, which gives
            // null.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), HomePageResponse.class) : null;
        } finally {
            // Runs even when the JSON fails to parse, so the cursor never stays open.
            cursor.close();
        }
    }

    private void saveSingleRow(String table, String data) {
        ContentValues values = new ContentValues();
        values.put("ID", SINGLE_ROW_ID);
        values.put("DATA", data);
        // Replacing on the fixed ID keeps each of these tables at no more than one row.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
