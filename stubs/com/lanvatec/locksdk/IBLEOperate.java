// Stand-in for the Lanvatec lock SDK (not served): the answer to a lock operation. On success
// error is BLEError.None and result is a BLEPortal.LockState.
package com.lanvatec.locksdk;

public interface IBLEOperate {
    void onResult(boolean succ, BLEConst.BLEError error, Object result);
}
