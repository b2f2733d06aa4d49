/*
 * Keeps one process-wide greenDAO session over the database file theater.db in static fields. init
 * must run before getSession, which otherwise returns null. init opens the database for writing,
 * which creates it or runs onUpgrade when its stored version is older. close clears the session's
 * cached entities and closes the helper, after which init has to be called again.
 */
package com.zalnorel.mylibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selnolia.control.phone.database.DaoMaster;
import com.selnolia.control.phone.database.DaoSession;
import com.selnolia.control.phone.database.MigrationHelper;
import com.selnolia.control.phone.database.SmbInfoDao;
import com.selnolia.control.phone.database.TestInfoDao;
import com.selnolia.control.phone.database.ZcpDeviceDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {

    private static DaoSession sSession;

    private static DaoHelper sHelper;

    public static void init(Context context) {
        DaoHelper helper = new DaoHelper(context);
        sHelper = helper;
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        sSession = daoMaster.newSession();
    }

    public static DaoSession getSession() {
        return sSession;
    }

    public static void close() {
        if (sSession != null) {
            sSession.clear();
            sSession = null;
        }
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
    }

    public static class DaoHelper extends DaoMaster.OpenHelper {

        private DaoHelper(Context context) {
            super(context, "theater.db", null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Migration runs only when the version rises; each listed table is copied and rebuilt
            // if it exists, or created if it is new.
            if (newVersion > oldVersion) {
                MigrationHelper.updateIfExist(db,
                        ZcpDeviceDao.class,
                        SmbInfoDao.class,
                        TestInfoDao.class);
            }
        }
    }
}
