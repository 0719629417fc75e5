/*
 * Opens one writable SQLite database when the provider is created, keeps it in a static field that
 * getDatabase also hands out, and routes each insert, query, update and delete to a table chosen
 * by matching the URI path. On start, a schema marker stored in the "account" preferences is
 * compared with 320; on a mismatch the account id and launch flags are carried over, a set of
 * tables is dropped, and the marker is saved. The create statements of the sixteen DAOs then run,
 * so onCreate must finish before any other method touches the database. Selections pass straight
 * through to SQLiteDatabase without any change.
 */
package com.zalridex.mobile.dao;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import com.zalridex.mobile.util.CommonUtil;

/**
 * Gives access to sixteen tables, one URI path per table under "ZalridexAuthorities". The path is the
 * table name and never carries a row id.
 */
public class ZalridexProvider extends ContentProvider {

    /**
     * Built by the constructor; each of the codes 0 to 15 names one table, and the CRUD methods
     * must switch on the same numbers to find that table.
     */
    private UriMatcher mUriMatcher;
    private final String mDatabaseName = "Zalridex_data";
    private final int mDatabaseVersion = 1;
    /**
     * Static, so all instances and every caller of getDatabase share one connection; only onCreate
     * assigns it, so it is null until then.
     */
    private static SQLiteDatabase sDatabase;
    /**
     * The DAO fields serve only onCreate, which runs their create and drop statements; the CRUD
     * methods use table names directly.
     */
    private TaskSubjectDao mAlarmSchema;
    private TaskDao mTaskSchema;
    private UserDao mFriendSchema;
    private UserTaskDao mUserSchema;
    private FriendDao mTaskSubjectSchema;
    private ImgDao mGroupSchema;
    private GroupDao mImageSchema;
    private MessageDao mMessageSchema;
    private ChatDao mGroupUserSchema;
    private AlarmPlayDao mChatSchema;
    private VoiceDao mVoiceSchema;
    private TagDao mTagSchema;
    private MoodDao mMoodSchema;

    private MoodUserDao mMoodUserSchema;

    private GroupUserDao mBlackLimitSchema;

    private BlackLimitDao mUserTasksSchema;

    /**
     * Holds the "account" preferences file, which stores the schema marker under "version" plus
     * the account id and launch flags read in onCreate.
     */
    private SharedPreferences mPrefs;
    private int mVersion;

    /**
     * Lets other code use the shared database directly, outside the URI methods; it returns null
     * before any provider instance has run onCreate.
     */
    public static SQLiteDatabase getDatabase() {
        return sDatabase;
    }

    public ZalridexProvider() {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Registered per instance rather than statically, so each provider instance has its own
        // matcher with the same sixteen entries.
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_task_subject", 0);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_task", 1);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_userinfo", 2);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_usertasks", 3);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_friend", 4);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_alarm_play", 5);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_img", 6);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_group", 7);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_message", 8);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_voice", 9);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_tag", 10);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_mood", 11);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_mood_user", 12);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_chat", 13);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_group_user", 14);
        mUriMatcher.addURI("ZalridexAuthorities", "tbl_black_limit", 15);
        mAlarmSchema = new TaskSubjectDao(getContext());
        mTaskSchema = new TaskDao(getContext());
        mFriendSchema = new UserDao(getContext());
        mUserSchema = new UserTaskDao(getContext());
        mTaskSubjectSchema = new FriendDao(getContext());
        mChatSchema = new AlarmPlayDao(getContext());
        mGroupSchema = new ImgDao(getContext());
        mImageSchema = new GroupDao(getContext());
        mMessageSchema = new MessageDao(getContext());
        mGroupUserSchema = new ChatDao(getContext());
        mVoiceSchema = new VoiceDao(getContext());
        mTagSchema = new TagDao(getContext());
        mMoodSchema = new MoodDao(getContext());
        mMoodUserSchema = new MoodUserDao(getContext());
        mBlackLimitSchema = new GroupUserDao(getContext());
        mUserTasksSchema = new BlackLimitDao(getContext());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectinArgs) {
        // The selection and its arguments go straight to SQLiteDatabase.delete for the matched
        // table, so a null selection removes every row of it; a URI outside the sixteen paths
        // matches NO_MATCH and reaches the default branch, which deletes nothing.
        int id = mUriMatcher.match(uri);

        // Case labels must match the constructor's codes one for one: a tbl_friend URI matches 4,
        // so case 4 runs, and a new table needs a new code plus a case in all four CRUD methods.
        switch (id) {
        case 0:
            sDatabase.delete("tbl_task_subject", selection,
                    selectinArgs);
            break;
        case 1:
            sDatabase.delete("tbl_task", selection, selectinArgs);
            break;
        case 2:
            sDatabase.delete("tbl_userinfo", selection, selectinArgs);
            break;
        case 3:
            sDatabase.delete("tbl_usertasks", selection, selectinArgs);
            break;
        case 4:
            sDatabase.delete("tbl_friend", selection, selectinArgs);
            break;
        case 5:
            sDatabase.delete("tbl_alarm_play", selection, selectinArgs);
            break;
        case 6:
            sDatabase.delete("tbl_img", selection, selectinArgs);
            break;
        case 7:
            sDatabase.delete("tbl_group", selection, selectinArgs);
            break;
        case 8:
            sDatabase.delete("tbl_message", selection, selectinArgs);
            break;
        case 9:
            sDatabase.delete("tbl_voice", selection, selectinArgs);
            break;
        case 10:
            sDatabase.delete("tbl_tag", selection, selectinArgs);
            break;
        case 11:
            sDatabase.delete("tbl_mood", selection, selectinArgs);
            break;
        case 12:
            sDatabase.delete("tbl_mood_user", selection, selectinArgs);
            break;
        case 13:
            sDatabase.delete("tbl_chat", selection, selectinArgs);
            break;
        case 14:
            sDatabase.delete("tbl_group_user", selection, selectinArgs);
            break;
        case 15:
            sDatabase.delete("tbl_black_limit", selection, selectinArgs);
            break;
        default:
            break;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {

        return uri.toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues value) {
        // Rows go in with a null nullColumnHack, so an empty ContentValues makes
        // SQLiteDatabase.insert fail and return -1 instead of adding a row; an unmatched URI
        // inserts nothing.
        int id = mUriMatcher.match(uri);
        switch (id) {
        case 0:
            sDatabase.insert("tbl_task_subject", null, value);
            break;
        case 1:
            sDatabase.insert("tbl_task", null, value);
            break;
        case 2:
            sDatabase.insert("tbl_userinfo", null, value);
            break;
        case 3:
            sDatabase.insert("tbl_usertasks", null, value);
            break;
        case 4:
            sDatabase.insert("tbl_friend", null, value);
            break;
        case 5:
            sDatabase.insert("tbl_alarm_play", null, value);
            break;
        case 6:
            sDatabase.insert("tbl_img", null, value);
            break;
        case 7:
            sDatabase.insert("tbl_group", null, value);
            break;
        case 8:
            sDatabase.insert("tbl_message", null, value);
            break;
        case 9:
            sDatabase.insert("tbl_voice", null, value);
            break;
        case 10:
            sDatabase.insert("tbl_tag", null, value);
            break;
        case 11:
            sDatabase.insert("tbl_mood", null, value);
            break;
        case 12:
            sDatabase.insert("tbl_mood_user", null, value);
            break;
        case 13:
            sDatabase.insert("tbl_chat", null, value);
            break;
        case 14:
            sDatabase.insert("tbl_group_user", null, value);
            break;
        case 15:
            sDatabase.insert("tbl_black_limit", null, value);
            break;
        default:
            break;
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // The database is opened first because the upgrade block and the create statements below
        // both run SQL on it.
        sDatabase = new TaskDbHelper(this, getContext())
                .getWritableDatabase();

        mPrefs = getContext().getSharedPreferences(
                "account", Context.MODE_PRIVATE);
        // An absent marker reads as 0, so a fresh install also takes the upgrade path below.
        mVersion = mPrefs.getInt("version", 0);
        if (mVersion != 320) { // 版本更新执行此段代码
            // Only an id above 0 counts as a stored account; its two flags are read before
            // anything is written, falling back to false for login_success and true for
            // first_launch when absent.
            int id = mPrefs.getInt("id", -1);
            if (id > 0) {
                boolean loginSuccess = mPrefs.getBoolean(
                        "login_success", false);
                boolean firstLaunch = mPrefs.getBoolean(
                        "first_launch", true);
                mPrefs.edit().clear();
                // Write back the account id and launch flags.
                mPrefs.edit().putInt("id", id)
                        .putBoolean("login_success",
                                loginSuccess)
                        .putBoolean("first_launch",
                                firstLaunch).commit();
            }
            // Each marker change drops these nine tables whatever the installed build, and their
            // rows are gone even though the create statements below bring the tables back.
            sDatabase.execSQL(mTaskSchema.dropTableSql());
            sDatabase.execSQL(mTaskSubjectSchema.dropTableSql());
            sDatabase.execSQL(mChatSchema.dropTableSql());
            sDatabase.execSQL(ImgDao.dropTable());
            sDatabase.execSQL(GroupDao.dropTable());
            sDatabase.execSQL(MessageDao.getDropSql());
            sDatabase.execSQL(VoiceDao.dropTable());
            sDatabase.execSQL(mTagSchema.dropTableSql());
            sDatabase.execSQL(GroupUserDao.dropTable());
            // For example, with a stored marker of 0 and versionCode 310, nine drop statements run
            // and the five below are skipped; with versionCode 250 all fourteen run.
            int versionCode = CommonUtil.getVersionCode(getContext());
            if (versionCode < 300) { // only for installs older than version code 300
                // These five drops sit inside the marker check as well, so they never run once the
                // marker already reads 320.
                sDatabase.execSQL(UserDao.dropTable());
                sDatabase.execSQL(MoodDao.getDropSql());
                sDatabase.execSQL(MoodUserDao.getDropSql());
                sDatabase.execSQL(ChatDao.dropTableSql());
                sDatabase.execSQL(BlackLimitDao.dropTableSql());
            }
            // Storing 320 keeps this block from running again until the marker changes; commit
            // writes synchronously, so the marker is saved before onCreate goes on.
            mPrefs.edit().putInt("version", 320)
                    .commit();
        }

        // All sixteen create statements run on every onCreate, after any drops, so the dropped
        // tables are present again before the first CRUD call.
        sDatabase.execSQL(mAlarmSchema.createTableSql());
        sDatabase.execSQL(mUserSchema.createTable());
        sDatabase.execSQL(mTaskSchema.createTableSql());
        sDatabase.execSQL(mFriendSchema.createTable());
        sDatabase.execSQL(mTaskSubjectSchema.createTableSql());
        sDatabase.execSQL(mChatSchema.createTableSql());
        sDatabase.execSQL(ImgDao.createTable());
        sDatabase.execSQL(GroupDao.createTable());
        sDatabase.execSQL(MessageDao.getCreateSql());
        sDatabase.execSQL(VoiceDao.createTable());
        sDatabase.execSQL(mTagSchema.createTableSql());
        sDatabase.execSQL(MoodDao.getCreateSql());
        sDatabase.execSQL(MoodUserDao.getCreateSql());
        sDatabase.execSQL(mGroupUserSchema.createTableSql());
        sDatabase.execSQL(mBlackLimitSchema.createTable());
        sDatabase.execSQL(mUserTasksSchema.createTableSql());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // c stays null for an unmatched URI, and null is what the caller then gets.
        Cursor c = null;
        int id = mUriMatcher.match(uri);
        switch (id) {
        case 0:
            // Passing null columns returns every column, and the projection and sortOrder
            // arguments are not forwarded, so rows come back without the caller's ordering.
            c = sDatabase.query("tbl_task_subject", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 1:
            c = sDatabase.query("tbl_task", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 2:
            c = sDatabase.query("tbl_userinfo", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 3:
            c = sDatabase.query("tbl_usertasks", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 4:
            c = sDatabase.query("tbl_friend", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 5:
            c = sDatabase.query("tbl_alarm_play", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 6:
            c = sDatabase.query("tbl_img", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 7:
            c = sDatabase.query("tbl_group", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 8:
            c = sDatabase.query("tbl_message", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 9:
            c = sDatabase.query("tbl_voice", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 10:
            c = sDatabase.query("tbl_tag", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 11:
            c = sDatabase.query("tbl_mood", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 12:
            c = sDatabase.query("tbl_mood_user", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 13:
            c = sDatabase.query("tbl_chat", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 14:
            c = sDatabase.query("tbl_group_user", null, selection,
                    selectionArgs, null, null, null);
            break;
        case 15:
            c = sDatabase.query("tbl_black_limit", null, selection,
                    selectionArgs, null, null, null);
            break;
        default:
            break;
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues value, String selection,
            String[] selectionArgs) {
        // The values, selection and arguments go unchanged to SQLiteDatabase.update, so a null
        // selection updates every row of the matched table; an unmatched URI changes nothing.
        int id = mUriMatcher.match(uri);
        switch (id) {
        case 0:
            sDatabase.update("tbl_task_subject", value, selection,
                    selectionArgs);
            break;
        case 1:
            sDatabase.update("tbl_task", value, selection,
                    selectionArgs);
            break;
        case 2:
            sDatabase.update("tbl_userinfo", value, selection,
                    selectionArgs);
            break;
        case 3:
            sDatabase.update("tbl_usertasks", value, selection,
                    selectionArgs);
            break;
        case 4:
            sDatabase.update("tbl_friend", value, selection,
                    selectionArgs);
            break;
        case 5:
            sDatabase.update("tbl_alarm_play", value, selection,
                    selectionArgs);
            break;
        case 6:
            sDatabase.update("tbl_img", value, selection, selectionArgs);
            break;
        case 7:
            sDatabase.update("tbl_group", value, selection,
                    selectionArgs);
            break;
        case 8:
            sDatabase.update("tbl_message", value, selection,
                    selectionArgs);
            break;
        case 9:
            sDatabase.update("tbl_voice", value, selection,
                    selectionArgs);
            break;
        case 10:
            sDatabase.update("tbl_tag", value, selection, selectionArgs);
            break;
        case 11:
            sDatabase.update("tbl_mood", value, selection, selectionArgs);
            break;
        case 12:
            sDatabase.update("tbl_mood_user", value, selection,
                    selectionArgs);
            break;
        case 13:
            sDatabase.update("tbl_chat", value, selection, selectionArgs);
            break;
        case 14:
            sDatabase.update("tbl_group_user", value, selection,
                    selectionArgs);
            break;
        case 15:
            sDatabase.update("tbl_black_limit", value, selection,
                    selectionArgs);
            break;
        default:
            break;
        }
        return 0;
    }

}
