/*
 * Wraps one xUtils DbManager behind a lazily created singleton and turns database errors into
 * false or null returns. Every operation first calls ensureDbManager, which re-fetches the manager
 * if it is still null. The two write methods take the DataDB class lock around the DbManager call;
 * the read methods call it without that lock. Callers must treat a null list or object as either
 * "not found" or "failed", because both look the same.
 */
package com.velnovan.nf.x.db;

import com.velnovan.nf.datautil.db.DBUtil;
import com.velnovan.nf.x.http.response.bean.R_ADData;
import com.velnovan.nf.x.http.response.bean.R_Msg;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DataDB {
    /**
     * Fetched eagerly when the singleton is built. If it comes back null, ensureDbManager retries
     * on each later call.
     */
    private volatile DbManager dbManager = DBUtil.getInstance(15).getDbManager();

    private static volatile DataDB instance = null;

    /**
     * Double-checked locking on the class, with the volatile field, so concurrent first calls
     * create only one DataDB.
     */
    public static DataDB getInstance() {
        if (instance == null) {
            synchronized (DataDB.class) {
                if (instance == null) {
                    instance = new DataDB();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a manager is available. Callers return false or null instead of using
     * a null manager.
     */
    private boolean ensureDbManager() {
        if (dbManager == null) {
            synchronized (DataDB.class) {
                if (dbManager == null) {
                    this.dbManager = DBUtil.getInstance(15).getDbManager();
                }
            }
        }
        return dbManager != null;
    }

    public boolean saveOrUpdate(Object object) {
        if (!ensureDbManager()) {
            return false;
        }
        try {
            // Writes are serialized on the class lock, the same lock used by deleteTable and by
            // manager creation.
            synchronized (DataDB.class) {
                dbManager.saveOrUpdate(object);
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> T findById(Class<T> cls, Object obj) {
        if (!ensureDbManager()) {
            return null;
        }
        try {
            return dbManager.findById(cls, obj);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T findFirst(Class<T> cls) {
        if (!ensureDbManager()) {
            return null;
        }
        try {
            return dbManager.findFirst(cls);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every row of the mapped table, or null if the manager is unavailable or the query
     * throws.
     */
    public <T> List<T> findAll2(Class<T> cls) {
        if (!ensureDbManager()) {
            return null;
        }
        try {
            return dbManager.findAll(cls);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean deleteTable(Class<?> cls) {
        if (!ensureDbManager()) {
            return false;
        }
        try {
            synchronized (DataDB.class) {
                // Deletes all rows of the table mapped to cls. The table itself is left in place.
                dbManager.delete(cls);
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<R_Msg> findMsgsByUserId(int id) {
        if (!ensureDbManager()) {
            return null;
        }
        try {
            // Filters on the userId column. xUtils treats the true flag of orderBy as descending,
            // so the newest timestamp comes first. On a DbException the method falls through and
            // returns null.
            return dbManager.selector(R_Msg.class).where("userId", "==", id).orderBy("timestamp", true).findAll();
        }catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<R_ADData> findAdByPosition(String position) {
        if (!ensureDbManager()) {
            return null;
        }
        try {
            // Returns the ad rows whose position column equals the argument, or null on failure.
            return  dbManager.selector(R_ADData.class).where("position", "==", position).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
