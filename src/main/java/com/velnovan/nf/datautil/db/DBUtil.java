/*
 * Opens the xUtils database "data.db" at a given schema version. Write-ahead logging is enabled
 * each time it opens, and dropDb is called when the upgrade listener fires, so existing data does
 * not survive an upgrade. getInstance keeps the first instance through double-checked locking on a
 * volatile field.
 */
package com.velnovan.nf.datautil.db;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtil {
    private static volatile DBUtil instance;

    private DbManager dbManager;

    /**
     * Shared config. The constructor sets its version in place, so a retry in getDbManager reuses
     * that same version.
     */
    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("data.db")
            .setDbOpenListener(DBUtil::onDbOpened)
            .setDbUpgradeListener(DBUtil::onDbUpgrade);

    /**
     * A DbException is only printed. dbManager then stays null until getDbManager tries again.
     */
    public DBUtil(int dbVersion) {
        try {
            this.dbManager = x.getDb(daoConfig.setDbVersion(dbVersion));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static void onDbOpened(DbManager db) throws DbException {
        db.getDatabase().enableWriteAheadLogging();
    }

    private static void onDbUpgrade(DbManager db, int oldVersion, int newVersion) throws DbException {
        try {
            db.dropDb();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the dbVersion from the first call takes effect; later values are ignored once the
     * instance exists.
     */
    public static DBUtil getInstance(int dbVersion) {
        if (instance == null) {
            synchronized (DBUtil.class) {
                if (instance == null) {
                    instance = new DBUtil(dbVersion);
                }
            }
        }
        return instance;
    }

    /**
     * Retries opening lazily when the constructor failed. It can still return null if this attempt
     * fails too.
     */
    public DbManager getDbManager() {
        if (dbManager == null) {
            try {
                dbManager = x.getDb(daoConfig);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return dbManager;
    }

}
