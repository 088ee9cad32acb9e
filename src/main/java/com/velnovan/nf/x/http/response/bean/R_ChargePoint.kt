/*
 * Models a charging station as a map cluster item whose id, icon and position come from its own
 * fields. getPosition passes the latitude and longitude strings through XPoint and reads its
 * double values into a LatLng. clone uses Object.clone, so copies are shallow and share the imgs
 * list.
 */
package com.velnovan.nf.x.http.response.bean

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.model.LatLng
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem
import com.velnovan.nf.x.utils.ViewUtils
import java.util.ArrayList

open class R_ChargePoint(  var chargerStationId:Int=0,
                           var stationName:String?="",
                           var address:String?="",
                           var openTimeDes:String?="",
                           var cityCode:String?="",
                           var longitude:String?="",
                           var latitude:String?="",
                           var remark: String? = "",
                           var imgs: ArrayList<String>? = null
): ClusterItem, Cloneable{

    // Always derived from latitude/longitude; the stored value is ignored on read.
    var gps:String=""
        get() {
            return "$latitude,$longitude"
        }
        set(value) {
            field=value
        }

    override fun getBitmapDescriptor(): BitmapDescriptor {
        // The icon is chosen by ViewUtils from the whole station object, not just its id.
        return  ViewUtils.chargePointIcon(this)
    }

    override fun getDisId(): Int {
        return chargerStationId
    }

    override fun getIMGUrl(): String {
        return ""
    }

    /**
     * Compares only chargerStationId, the same value getDisId returns.
     */
    fun isThisPoint(id:Int):Boolean{
        return id==chargerStationId
    }

    override fun getZIndex(): Int {
        return 10
    }
    /**
     * Open so subclasses can report a type other than TYPE_CHARGE_POINT.
     */
    open fun getType(): Int {
        return RunningConstant.TYPE_CHARGE_POINT
    }
    override fun isVisible(): Boolean {
        return true
    }
    override fun getContentSize(): Int {
        return 0
    }
    override fun getMinDisZoom(): Int {
        return 0
    }
    override fun getMaxDisZoom(): Int {
        return 100
    }

    /**
     * The cast back to R_ChargePoint holds because Object.clone keeps the runtime class of the
     * copied object.
     */
    override public fun clone():R_ChargePoint{
    return   super.clone() as R_ChargePoint
    }

    override fun getPosition(): LatLng {
        kotlin.run {
            val xPoint:XPoint= XPoint(latitude,longitude)
             return LatLng(xPoint.latitudeDouble,xPoint.longitudeDouble)
        }

    }



}
