package com.synevo.aspl.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.synevo.aspl.model.HistoryModel;
import com.synevo.aspl.model.SendMsgModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Holds two tables in one database file: user_table for history entries and send_msg_table for
 * sent messages. Every column except id is TEXT, so all comparisons are string comparisons.
 */
public class DBHandler extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on devices that already hold the
     * database.
     */
    private static final int DB_VERSION =1;
    private static final String DB_NAME ="historyDB";
    private static final String TABLE_NAME = "user_table";
    private static final String MSG_TABLE_NAME = "send_msg_table";
    private static final String ID_COL = "id";
    private static final String DATA_ID_COL = "data_id";
    private static final String FROM_COL = "fromd";
    private static final String TO_COL = "tod";
    private static final String MSG_COL = "message";
    private static final String RECD_COL = "recd";
    private static final String CHILD_COL = "child";
    private static final String ACTIVE_COL = "active";
    private static final String PENDING_COL = "pending";
    private static final String NAME_COL = "name";
    private static final String FROM_DEVICE_COL ="fromDevice";
    private static final String TO_DEVICE_COL ="toDevice";
    private static final String USER_ID_COL ="user_id";
    private static final String SENT_COL ="sent";
    private static final String DATE_COL ="sent_date";
    /**
     * The column is spelled "mssdn", and the read methods map it to msisdn or suspectNumber.
     */
    private static final String MSSDN_COL ="mssdn";
    private static final String OPERATOR_ID_COL ="operator_id";


    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating the history table and the sent message table.
        String query = "CREATE TABLE " + TABLE_NAME + " (" + ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DATA_ID_COL + " TEXT," + FROM_COL + " TEXT," + TO_COL + " TEXT," +MSG_COL + " TEXT," +RECD_COL + " TEXT," +
                CHILD_COL + " TEXT," + ACTIVE_COL + " TEXT," + PENDING_COL + " TEXT," + FROM_DEVICE_COL + " TEXT," + TO_DEVICE_COL + " TEXT," + USER_ID_COL + " TEXT," +  SENT_COL + " TEXT," + DATE_COL + " TEXT," + MSSDN_COL + " TEXT," + NAME_COL + " TEXT)";


        // send_msg_table repeats the id, message, user_id, sent, sent_date, mssdn and name
        // columns, adds operator_id, and has none of the history-only columns.
        String msgQuery = "CREATE TABLE " + MSG_TABLE_NAME + " (" + ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +MSG_COL + " TEXT," +
                USER_ID_COL + " TEXT," +  SENT_COL + " TEXT," + DATE_COL + " TEXT," +OPERATOR_ID_COL + " TEXT," + MSSDN_COL + " TEXT," + NAME_COL + " TEXT)";

        // at last we are calling a exec sql
        // method to execute above sql query
        db.execSQL(query);
        // onCreate runs only when the database file does not exist yet. Later schema changes to
        // these statements reach existing installs only through onUpgrade.
        db.execSQL(msgQuery);
    }

    // this method is use to add a sent message to our sqlite database.
    public void addMsgHistory(String msg, String name, String sent, String userID, String msisdn, String operatorId) {
        // A writable handle is needed for the insert. It is closed at the end of the method, and
        // the next get*Database call reopens it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME_COL, name);
        values.put(MSG_COL, msg);
        values.put(USER_ID_COL, userID);
        values.put(SENT_COL, sent);
        values.put(MSSDN_COL, msisdn);
        values.put(OPERATOR_ID_COL, operatorId);
        // sent must be in "yyyy-MM-dd HH:mm:ss" form, or sent_date is stored as NULL and the row
        // is left out of date-range reads.
        values.put(DATE_COL, extractDateFromTimestamp(sent));


        // after adding all values we are passing
        // content values to our table.
        long l = db.insert(MSG_TABLE_NAME, null, values);

        // insert returns the new row id, or -1 when the insert failed.
        Log.e("msgl=", "===" + l);

        // at last we are closing our
        // database after adding database.
        db.close();
    }

    public ArrayList<SendMsgModel> readMsgHistory(String userId, String MSISDN, String startDate, String endDate) {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursorCourses;
        // The date range is applied only when both startDate and endDate are non-empty. A single
        // bound falls through to the branches that have no date filter. startDate and endDate must
        // be in yyyy-MM-dd form: the column is TEXT, and BETWEEN compares strings, which sort in
        // date order only in that shape. Both ends are inclusive.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(MSISDN)) {
            String selectQuery = "SELECT * FROM " + MSG_TABLE_NAME + " WHERE "
                    + DATE_COL + " BETWEEN ? AND ? AND  " + USER_ID_COL + "  =? AND " + MSSDN_COL + "  =?" ;

            cursorCourses = db.rawQuery(selectQuery, new String[]{startDate, endDate, userId, MSISDN});
        } else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && TextUtils.isEmpty(MSISDN)) {
            String selectQuery = "SELECT * FROM " + MSG_TABLE_NAME + " WHERE "
                    + DATE_COL + " BETWEEN ? AND ? AND  " + USER_ID_COL + "  =?" ;

            cursorCourses = db.rawQuery(selectQuery, new String[]{startDate, endDate, userId});
        } else if (!TextUtils.isEmpty(MSISDN)) {
            cursorCourses = db.rawQuery("select * from " + MSG_TABLE_NAME + " where " + USER_ID_COL + " =?"
                    + " AND " + MSSDN_COL + " =?", new String[]{String.valueOf(userId), MSISDN});
        } else {
            cursorCourses = db.rawQuery("select * from " + MSG_TABLE_NAME + " where " + " " + USER_ID_COL + " =?",
                    new String[]{String.valueOf(userId)});
        }


        // creating a new array list.
        ArrayList<SendMsgModel> courseModalArrayList = new ArrayList<>();

        // moving our cursor to first position.
        if (cursorCourses.moveToFirst()) {
            do {
                // on below line we are adding the data from cursor to our array list.
                SendMsgModel items = new SendMsgModel();

                // The autoincrement key is read as an int and handed to the model as a string.
                items.id = String.valueOf(cursorCourses.getInt(cursorCourses.getColumnIndexOrThrow(ID_COL)));
                items.message = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSG_COL)));
                items.name = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(NAME_COL)));
                items.sent = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(SENT_COL)));
                items.userId = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(USER_ID_COL)));
                items.date = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATE_COL)));
                items.suspectNumber = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSSDN_COL)));
                // operator_id exists only in send_msg_table. getColumnIndexOrThrow throws if it is
                // missing from the result.
                items.operatorID = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(OPERATOR_ID_COL)));


                courseModalArrayList.add(items);
            } while (cursorCourses.moveToNext()); // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursorCourses.close();
        // Reverses the cursor's row order. If rows come back in insertion order, the newest sent
        // message is first. readHistory does not reverse, so its callers get the cursor order as
        // is.
        Collections.reverse(courseModalArrayList);
        return courseModalArrayList;
    }

    // this method is use to add a new history entry to our sqlite database.
    public void addNewHistory(String id, String fromd, String tod, String msg, String recd, String child, String active, String pending
            , String name, String fromDevice, String toDevice, String sent, String userID, String msisdn) {

        // on below line we are creating a variable for
        // our sqlite database and calling writable method
        // as we are writing data in our database.
        SQLiteDatabase db = this.getWritableDatabase();
        // on below line we are creating a
        // variable for content values.
        ContentValues values = new ContentValues();

        // on below line we are passing all values
        // along with its key and value pair.
        values.put(NAME_COL, name);
        // The caller's id goes into data_id, not id. id is the autoincrement key that SQLite
        // assigns.
        values.put(DATA_ID_COL, id);
        values.put(FROM_COL, fromd);
        values.put(TO_COL, tod);
        values.put(MSG_COL, msg);
        values.put(RECD_COL, recd);
        values.put(CHILD_COL, child);
        values.put(ACTIVE_COL, active);
        values.put(PENDING_COL, pending);
        values.put(TO_DEVICE_COL, toDevice);
        values.put(FROM_DEVICE_COL, fromDevice);
        values.put(USER_ID_COL, userID);
        values.put(SENT_COL, sent);
        values.put(MSSDN_COL, msisdn);
        // Same rule as in addMsgHistory: a sent value in another format leaves sent_date NULL.
        values.put(DATE_COL, extractDateFromTimestamp(sent));


        // after adding all values we are passing
        // content values to our table.
        db.insert(TABLE_NAME, null, values);

        // at last we are closing our
        // database after adding database.
        db.close();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into its "yyyy-MM-dd" part, which both insert methods
     * store in sent_date. If the input does not parse, it returns null and the row gets a NULL
     * date. A NULL date never satisfies the BETWEEN filters in the read methods.
     */
    public static String extractDateFromTimestamp(String timestamp) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date date = inputFormat.parse(timestamp);
            // parse either returns a date or throws ParseException, so this branch is not expected
            // to run. The AssertionError is not caught by the handler below.
            if (date == null) throw new AssertionError();
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same branching as readMsgHistory, but every branch also requires the "tod" column to equal
     * mobile.
     */
    public ArrayList<HistoryModel> readHistory(String mobile, String userId, String MSISDN, String startDate, String endDate) {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursorCourses;

        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(MSISDN)) {
            String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE "
                    + DATE_COL + " BETWEEN ? AND ? AND " + TO_COL + " = ? AND " + USER_ID_COL + "  =? AND " + MSSDN_COL + "  =?" ;

            cursorCourses = db.rawQuery(selectQuery, new String[]{startDate, endDate, mobile, userId, MSISDN});
        } else if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && TextUtils.isEmpty(MSISDN)) {
            String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE "
                    + DATE_COL + " BETWEEN ? AND ? AND " + TO_COL + " = ? AND " + USER_ID_COL + "  =? " ;

            cursorCourses = db.rawQuery(selectQuery, new String[]{startDate, endDate, mobile, userId});
        } else if (!TextUtils.isEmpty(MSISDN)) {
            cursorCourses = db.rawQuery("select * from " + TABLE_NAME + " where " + TO_COL + " =?" + " AND " + USER_ID_COL + " =?" + " AND " + MSSDN_COL + " =?",
                    new String[]{String.valueOf(mobile), String.valueOf(userId), MSISDN});
        } else {
            cursorCourses = db.rawQuery("select * from " + TABLE_NAME + " where " + TO_COL + " =?" + " AND " + USER_ID_COL + " =?",
                    new String[]{String.valueOf(mobile), String.valueOf(userId)});
        }


        // creating a new array list.
        ArrayList<HistoryModel> courseModalArrayList = new ArrayList<>();

        // moving our cursor to first position.
        if (cursorCourses.moveToFirst()) {
            do {
                // on below line we are adding the data from cursor to our array list.
                HistoryModel items = new HistoryModel();

                // The column names read here must match those created in onCreate.
                // getColumnIndexOrThrow throws IllegalArgumentException for any name that is
                // absent.
                items.id = String.valueOf(cursorCourses.getInt(cursorCourses.getColumnIndexOrThrow(ID_COL)));
                items.from = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(FROM_COL)));
                items.to = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(TO_COL)));
                items.message = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSG_COL)));
                items.recd = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(RECD_COL)));
                items.child = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(CHILD_COL)));
                items.active = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(ACTIVE_COL)));
                items.pending = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(PENDING_COL)));
                items.name = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(NAME_COL)));
                items.fromDevice = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(FROM_DEVICE_COL)));
                items.toDevice = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(TO_DEVICE_COL)));
                items.sent = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(SENT_COL)));
                items.userId = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(USER_ID_COL)));
                // data_id holds the id passed to addNewHistory, while items.id above is the local
                // row key.
                items.dataId = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATA_ID_COL)));
                items.msisdn = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSSDN_COL)));
                items.date = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATE_COL)));


                courseModalArrayList.add(items);
            } while (cursorCourses.moveToNext()); // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursorCourses.close();
        return courseModalArrayList;
    }

    /**
     * Returns the data_id of the last row the cursor yields for this user, or an empty string when
     * the user has no rows. Every row is read just to keep the last one.
     */
    public String getLastId(String userId) {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are  creating a cursor
        // with query to read data from database.
        Cursor cursorCourses = db.rawQuery("select * from " + TABLE_NAME + " where " + USER_ID_COL + " =?", new String[]{String.valueOf(userId)});

        // creating a new array list.
        ArrayList<String> courseModalArrayList = new ArrayList<>();

        // moving our cursor to first position.
        if (cursorCourses.moveToFirst()) {
            do {
                // on below line we are adding the data from cursor to our array list.
                courseModalArrayList.add(cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATA_ID_COL)));
            } while (cursorCourses.moveToNext()); // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursorCourses.close();
        // An empty list means no rows matched, which is reported as "" rather than null.
        if (courseModalArrayList.isEmpty())
            return "";
        else
            return courseModalArrayList.get(courseModalArrayList.size() - 1);
    }

    /**
     * Reads every row of user_table for all users, with no filter and in cursor order.
     */
    public ArrayList<HistoryModel> readAllHistory() {
        // on below line we are creating a
        // database for reading our database.
        SQLiteDatabase db = this.getReadableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursorCourses = db.rawQuery("select * from " + TABLE_NAME, null);

        // creating a new array list.
        ArrayList<HistoryModel> courseModalArrayList = new ArrayList<>();
        // getCount runs the query and reports how many rows were returned.
        Log.e("cursorCourses", "----" + cursorCourses.getCount());


        // moving our cursor to first position.
        if (cursorCourses.moveToFirst()) {
            do {
                Log.e("cursorCourses==", "----5454545");

                // on below line we are adding the data from cursor to our array list.
                HistoryModel items = new HistoryModel();

                items.id = String.valueOf(cursorCourses.getInt(cursorCourses.getColumnIndexOrThrow(ID_COL)));
                items.from = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(FROM_COL)));
                items.to = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(TO_COL)));
                items.message = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSG_COL)));
                items.recd = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(RECD_COL)));
                items.child = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(CHILD_COL)));
                items.active = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(ACTIVE_COL)));
                items.pending = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(PENDING_COL)));
                items.name = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(NAME_COL)));
                items.fromDevice = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(FROM_DEVICE_COL)));
                items.toDevice = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(TO_DEVICE_COL)));
                items.sent = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(SENT_COL)));
                items.userId = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(USER_ID_COL)));
                items.dataId = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATA_ID_COL)));
                items.msisdn = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(MSSDN_COL)));
                items.date = (cursorCourses.getString(cursorCourses.getColumnIndexOrThrow(DATE_COL)));


                courseModalArrayList.add(items);
            } while (cursorCourses.moveToNext()); // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursorCourses.close();
        return courseModalArrayList;
    }

    // this method is called when the database version changes; it drops both tables and recreates them.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MSG_TABLE_NAME);
        onCreate(db);
    }
}
