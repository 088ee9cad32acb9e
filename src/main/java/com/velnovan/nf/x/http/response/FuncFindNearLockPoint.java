/*
 * Picks from a lock-point list the entry whose branch GPS lies closest to LocService.currentPoint
 * by DistanceUtils. It throws FailedException whenever nothing is picked, for example when the
 * list is null or empty.
 */
package com.velnovan.nf.x.http.response;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.x.http.response.bean.R_LockPoint;
import com.velnovan.nf.x.service.LocService;

import io.reactivex.functions.Function;

import java.util.List;

public class FuncFindNearLockPoint implements Function<List<R_LockPoint>, R_LockPoint> {
    @Override
    public R_LockPoint apply(List<R_LockPoint> lockPoints) throws FailedException {
        LogUtils.w("-->FuncFindNearLockPoint");
        R_LockPoint lockPoint = null;
        if (lockPoints != null && lockPoints.size() > 0) {
            double distance = Double.MAX_VALUE;
            // A single XPoint is reused for every candidate and reset by setGPS on each pass.
            XPoint sc = new XPoint();
            for (R_LockPoint xPoint : lockPoints) {
                sc.setGPS(xPoint.getBranchGPS());
                double ds = DistanceUtils.getDistance(sc, LocService.currentPoint);
                // Strict less-than keeps the earliest of equally near points.
                if (ds < distance) {
                    distance = ds;
                    lockPoint = xPoint;
                }
            }
        }
        if (lockPoint == null) {
            throw new FailedException("没有找到附近地锁");
        }
        return lockPoint;
    }
}
