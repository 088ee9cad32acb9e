/*
 * Persists a Baidu PoiInfo in the poiData table, keyed by its uid. The location is flattened into
 * the gps string. setPoiInfo copies uid, name, address and location out of a PoiInfo. getPoiInfo
 * builds a fresh PoiInfo back from the stored columns, parsing gps with GPSUtil.
 */
package com.velnovan.nf.x.db.bean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.x.utils.GPSUtil;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "poiData")
public class PoiData {
    /**
     * autoGen is false, so uid must come from the PoiInfo or a setter before saving.
     */
    @Column(name = "uid", isId = true, autoGen = false)
    private String uid; //id
    @Column(name = "poiName")
    private String poiName; //名字
    @Column(name = "poiAddress")
    private String poiAddress; //参考地址
    @Column(name = "gps")
    private String gps; //gps

    public String getGps() {
        return this.gps;
    }

    public String getPoiAddress() {
        return this.poiAddress;
    }

    /**
     * Creates a new PoiInfo on each call. The location depends on GPSUtil.parseLatLng reading the
     * gps text written by setPoiInfo.
     */
    public PoiInfo getPoiInfo() {
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.setUid(this.uid);
        poiInfo.setName(this.poiName);
        poiInfo.setAddress(this.poiAddress);
        poiInfo.setLocation(GPSUtil.parseLatLng(this.gps));
        return poiInfo;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public String getUid() {
        return this.uid;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    /**
     * A null PoiInfo leaves every field unchanged. A non-null one must have a non-null location,
     * because latitude and longitude are read from it directly.
     */
    public void setPoiInfo(PoiInfo poiInfo) {
        if (poiInfo != null) {
            this.uid = poiInfo.getUid();
            this.poiName = poiInfo.getName();
            this.poiAddress = poiInfo.getAddress();
            // The location is stored as the text produced by XPoint.getGpsLatLon, which is the
            // form getPoiInfo later parses.
            this.gps = new XPoint(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude).getGpsLatLon();
        }
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
