/*
 * Describes one lock at a branch: its Bluetooth name, key, display name, number and type. All five
 * are strings read and written through plain accessors.
 */
package com.velnovan.nf.x.http.response.bean;

/**
 * 描述：标准网点中的对象
 */
public class R_Lock {

    private String lockBluetooth;//蓝牙名称
    private String lockKey;//锁key
    private String lockName;//锁名称
    private String lockNo;//锁编号
    private String lockType;//锁类型

    /**
     * An explicit no-argument constructor, so a lock can be created empty and filled in through
     * the setters.
     */
    public R_Lock() {

    }

    public String getLockBluetooth() {
        return lockBluetooth;
    }

    public String getLockKey() {
        return lockKey;
    }

    public String getLockName() {
        return lockName;
    }

    public String getLockNo() {
        return lockNo;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockBluetooth(String lockBluetooth) {
        this.lockBluetooth = lockBluetooth;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public void setLockNo(String lockNo) {
        this.lockNo = lockNo;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }
}
