/*
 * Builds map marker images from Android layouts: each icon method inflates a layout, fills in
 * text, colours or backgrounds from a point bean and the current selection held in DataUtil, then
 * turns it into a BitmapDescriptor. Most icon methods first look up a string key in the shared
 * memoryCache and inflate only on a miss, so the key helpers decide when a marker is redrawn.
 * Rendering goes either through viewToBitmap, which measures, lays out and draws the view at a
 * fixed dp size, or through inflateMarkerView followed by BitmapDescriptorFactory.fromView.
 * Inflation uses the top activity as its context.
 */
package com.velnovan.nf.x.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.http.response.bean.R_ChargePoint;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.http.response.bean.R_TourPoint;
import com.velnovan.nf.x.utils.unit.DataUtil;

public class ViewUtils {
    /**
     * Process-wide cache shared by the icon methods. Every key they use begins with "icon_", and a
     * cached descriptor is returned as it is, so a change in state that is not part of the key
     * does not produce a new picture.
     */
    public static CacheMemoryUtils memoryCache = CacheMemoryUtils.getInstance();

    /**
     * Renders the car position marker on every call, without caching. dis becomes the tip text and
     * the car image is rotated. isMyActivity picks one of two layouts, drawn 110dp wide and either
     * 90dp or 80dp tall.
     */
    public static BitmapDescriptor createCarMarker(String dis,float rotation,boolean isMyActivity) {
        View carPointView = null;
        float height = 0;
        if (isMyActivity) {
            carPointView = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.layout_map_car_postion, null);
            height=90f;
        } else {
            carPointView = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.layout_map_car_postion2, null);
            height=80f;
        }

        TextView tips = carPointView.findViewById(R.id.tv_dis_tips);
        ImageView carIcon = carPointView.findViewById(R.id.iv_car_pos);

        tips.setText(dis);
        // The 90-degree offset is added to the given rotation, so rotation 0 draws the image
        // turned 90 degrees clockwise and 180 draws it at 270.
        carIcon.setRotation(rotation+90f);

        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(carPointView,110f,height));
    }

    /**
     * One key per city name, so two calls with the same name share one cached descriptor.
     */
    private static String cityIconKey(@NonNull String cityName){
        return "icon_city_"+cityName;
    }

    /**
     * The chosen return point icon takes no input, so it is built once under a fixed key at 35 by
     * 39 dp and then served from memoryCache.
     */
    public static BitmapDescriptor returnCheckedIcon(){
        String key = "icon_return_checked";
        BitmapDescriptor bitmap = memoryCache.get(key);

        if(bitmap!=null){
            LogUtils.v("return checked point img from cache");
        }else{
            View view = inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_choosed_return_point,35,39);
            bitmap = BitmapDescriptorFactory.fromView(view);
            memoryCache.put(key,bitmap);
            LogUtils.v("return checked point img from view");
        }
        return bitmap;
    }

    /**
     * 获取城市logo点
     */
    public static BitmapDescriptor cityIcon(String cityName){
        Activity activity = ActivityUtils.getTopActivity();
        BitmapDescriptor bitmap = null;
        // With no top activity this returns null and caches nothing, so a later call made with an
        // activity still builds the icon.
        if(activity!=null) {
            String key = cityIconKey(cityName);
            bitmap = memoryCache.get(key);
            if(null == bitmap){
                LayoutInflater inflater = LayoutInflater.from(activity);
                View carPointView = inflater.inflate(R.layout.layout_map_city_point, null);
                TextView cityNameTv = carPointView.findViewById(R.id.tv_dis_s_point_city_name);
                cityNameTv.setText(cityName);

                // The city marker is always drawn as a fixed 58dp square, however long the name
                // is.
                bitmap = BitmapDescriptorFactory.fromBitmap(viewToBitmap(carPointView,58f,58f));
                memoryCache.put(key,bitmap);
                LogUtils.v("city img from view");
            }
        }
        return bitmap;
    }

    /**
     * 充电点
     */
    public static BitmapDescriptor chargePointIcon(R_ChargePoint chargerInfo){
        // The key records whether this point is the selected station. Selected and unselected
        // versions are therefore cached separately, and a change of selection makes the next call
        // build the other layout.
        String key = chargePointKey(chargerInfo);
        BitmapDescriptor bitmap = memoryCache.get(key);

        if(bitmap==null){
            // Any exception is printed and swallowed. The method then returns null and nothing is
            // cached under the key.
            try {
                // A point counts as selected only when DataUtil reports a charge point selection
                // and this point matches the selected station id.
                if(DataUtil.hasChargePoint() && chargerInfo.isThisPoint(DataUtil.getSelectedChargerStationId())){
                    bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_charge_point_selected,35,39));
                }else{
                    bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_charge_point_default,35,39));
                }
                memoryCache.put(key,bitmap);
                LogUtils.v("tour point img from view");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 服务点
     */
    public static BitmapDescriptor servicePointIcon(R_ServicePoint servicePoint){
        String key = servicePointKey(servicePoint);
        // The same preference flag is read again in servicePointKey, so both the key and the
        // background branch depend on it.
        boolean isOpenHB = SPStaticUtils.getBoolean(RunningConstant.hbOpenKey);
        BitmapDescriptor bitmap = memoryCache.get(key);

        if(null == bitmap){
            try {
                // Counts above 5 are shown as "5+", so 8 becomes "5+" and 3 stays "3". This
                // matches the capping used in servicePointKey.
                String count = servicePoint.getLeisureCarNum()>5?"5+":String.valueOf(servicePoint.getLeisureCarNum());

                LayoutInflater inflater = LayoutInflater.from(ActivityUtils.getTopActivity());
                View carPointView = inflater.inflate(R.layout.layout_map_s_point, null);
                TextView countTv = carPointView.findViewById(R.id.tv_dis_s_point_car_num_o);
                ConstraintLayout bg = carPointView.findViewById(R.id.cl_map_point_bg);
                // The branches are checked in order: selection comes first, then the HB job
                // background, then the reward background, then the no-car and has-car backgrounds.
                if (DataUtil.hasServicePoint() && servicePoint.isThisPoint(DataUtil.getSelectedBranchId())) {
                    bg.setBackgroundResource(R.mipmap.sp_checked_icon);
                    countTv.setTextColor(ColorUtils.getColor(R.color.yellow));
                    countTv.setText(count);
                }else if(servicePoint.isHBJobBranch() && isOpenHB) {
                    bg.setBackgroundResource(servicePoint.getHBJobIcon());
                    countTv.setTextColor(ColorUtils.getColor(R.color.white));
                    // HB text longer than two characters gets the smaller two-line style from
                    // styleMarkerText.
                    if (servicePoint.getHBStr().length() > 2) {
                        styleMarkerText(countTv);
                    }
                    countTv.setText(servicePoint.getHBStr());
                }else if(servicePoint.isTipsReward()&& servicePoint.getLeisureCarNum() > 0){
                    bg.setBackgroundResource(R.mipmap.sp_has_reward_icon);
                    // The reward background hides the count text entirely.
                    countTv.setVisibility(View.GONE);
                 } else if (servicePoint.getLeisureCarNum() <= 0) {
                    bg.setBackgroundResource(R.mipmap.sp_none_car_icon);
                    countTv.setTextColor(ColorUtils.getColor(R.color.white));
                    // Zero or negative counts are written back to the bean as 0, so later reads of
                    // getLeisureCarNum return 0. This branch does not set the count text.
                    servicePoint.setLeisureCarNum(0);
                } else {
                    bg.setBackgroundResource(R.mipmap.sp_has_car_icon);
                    countTv.setTextColor(ColorUtils.getColor(R.color.white));
                    countTv.setText(count);
                }

                // Rendered at 35 by 39 dp, the same size used by the other point markers.
                bitmap = BitmapDescriptorFactory.fromBitmap(viewToBitmap(carPointView, 35f, 39f));
                memoryCache.put(key,bitmap);
                LogUtils.v("servicePoint img from view");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }


    /**
     * 集结点
     */
    public static BitmapDescriptor tourPointIcon(R_TourPoint tourPoint){
        // The key combines selection, branch id and branch state. For example, a selected point
        // gets "icon_tour_checked_" followed by the id, "_" and the state.
        String key = tourPointKey(tourPoint);
        BitmapDescriptor bitmap = memoryCache.get(key);

        if(null == bitmap) {
            try {
                LayoutInflater inflater = LayoutInflater.from(ActivityUtils.getTopActivity());
                View carPointView = inflater.inflate(R.layout.layout_map_tour_point, null);

                RoundAngleImageView icon = carPointView.findViewById(R.id.iv_dis_tour_icon);
                ConstraintLayout bg = carPointView.findViewById(R.id.cl_map_point_bg);

                String iconPath ;
                // Selected and signed points both use the colour icon and differ only in
                // background. All other points use the gray icon. The file path for either comes
                // from DataUtil's icon file lookup.
                if(DataUtil.hasTourPoint() && tourPoint.isThisPoint(DataUtil.getSelectedTourBranchId())){
                    bg.setBackgroundResource(R.mipmap.icon_tour_click);
                    iconPath = DataUtil.getInstance().getIconFile(tourPoint.getIconColour());
                    // When no local icon file is found, null is returned before anything is
                    // cached, so a later call tries again.
                    if(StringUtils.isEmptyString(iconPath)){
                        return null;
                    }else {
                        icon.setImageBitmap(BitmapFactory.decodeFile(iconPath));
                    }
                }else if(tourPoint.isSigned()){
                    bg.setBackgroundResource(R.mipmap.icon_tour_signed);
                    iconPath = DataUtil.getInstance().getIconFile(tourPoint.getIconColour());
                    if(StringUtils.isEmptyString(iconPath)){
                        return null;
                    }else {
                        icon.setImageBitmap(BitmapFactory.decodeFile(iconPath));
                    }
                }else{
                    bg.setBackgroundResource(R.mipmap.icon_tour_default);
                    iconPath = DataUtil.getInstance().getIconFile(tourPoint.getIconGray());
                    if(StringUtils.isEmptyString(iconPath)){
                        return null;
                    }else {
                        icon.setImageBitmap(BitmapFactory.decodeFile(iconPath));
                    }
                }

                // Rendered at 52 by 63 dp.
                bitmap = BitmapDescriptorFactory.fromBitmap(viewToBitmap(carPointView, 52f, 63f));
                memoryCache.put(key, bitmap);
                LogUtils.v("tour point img from view");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Applies the same selected-or-signed test as tourPointIcon and returns the matching colour or
     * gray icon name, so callers can tell which icon file a marker needs.
     */
    public static String tourPointIconPath(R_TourPoint tourPoint){
        if((DataUtil.hasTourPoint() && tourPoint.isThisPoint(DataUtil.getSelectedTourBranchId()))
                || tourPoint.isSigned()){
            return tourPoint.getIconColour();
        }else{
            return tourPoint.getIconGray();
        }
    }

    /**
     * 获取还车点
     */
    public static BitmapDescriptor returnPointIcon(R_ServicePoint servicePoint){
        BitmapDescriptor bitmap ;
        // Without a return type, the default layout is built on every call and never cached.
        if(servicePoint.getBranchReturnType()!=null) {
            String key = returnPointKey(servicePoint.getBranchReturnType(),servicePoint.isTipsReward(),servicePoint.getDispatchRedPacketTips());
            bitmap = memoryCache.get(key);
            if(bitmap==null) {
                View returnPoint;
                // Types "02" and "03" have their own layouts. "01" and any other value fall
                // through to the default handling, which checks HB first and then the reward flag.
                switch (servicePoint.getBranchReturnType()) {
                    case "02":
                        bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_return_point_f,35,39));
                        break;
                    case "03":
                        bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_return_point_p,35,39));
                        break;
                    case "01":
                    default:/*默认还车点*/
                        if(servicePoint.isHBReturnBranch()){
                            returnPoint = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.layout_map_s_point, null);
                            TextView countTv = returnPoint.findViewById(R.id.tv_dis_s_point_car_num_o);
                            ConstraintLayout bg = returnPoint.findViewById(R.id.cl_map_point_bg);
                            bg.setBackgroundResource(servicePoint.getHBJobIcon());
                            countTv.setTextColor(ColorUtils.getColor(R.color.white));
                            // HB return points always use the compact two-line text style, whereas
                            // servicePointIcon applies it only to text longer than two characters.
                            styleMarkerText(countTv);
                            countTv.setText(servicePoint.getHBStr());

                            bitmap = BitmapDescriptorFactory.fromBitmap(viewToBitmap(returnPoint,35f,39f));
                        }else if(servicePoint.isTipsReward()){
                            bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(), R.layout.layout_map_return_point_reward, 35, 39));
                        }else {
                            bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(), R.layout.layout_map_return_point, 35, 39));
                        }
                        break;
                }
                memoryCache.put(key,bitmap);
                LogUtils.v("return point img from view");
            }
        }else{
            bitmap = BitmapDescriptorFactory.fromView(inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_return_point,35,39));
        }
        return bitmap;
    }

    /**
     * 获取POI图标
     */
    public static BitmapDescriptor poiPointIcon(){
        // Built once at 18 by 31 dp under a fixed key and then served from the cache.
        BitmapDescriptor bitmap ;
        String key = "icon_dis_poi";
        bitmap = memoryCache.get(key);
        if(bitmap!=null){
            LogUtils.v("return poi point img from cache");
        }else{
            View view = inflateMarkerView(ActivityUtils.getTopActivity(),R.layout.layout_map_poi_point,18,31);
            bitmap = BitmapDescriptorFactory.fromView(view);
            memoryCache.put(key,bitmap);
            LogUtils.v("return poi point img from view");
        }
        return bitmap;
    }

    /**
     * Selection, station id and station name all go into the key. For example, a selected station
     * with id 7 and name A gives "icon_charge_station_checked_7_A".
     */
    private static String chargePointKey(@NonNull R_ChargePoint chargerInfo){
        if(DataUtil.hasChargePoint() && chargerInfo.isThisPoint(DataUtil.getSelectedChargerStationId())){
            return "icon_charge_station_checked_"+chargerInfo.getChargerStationId()+"_"+chargerInfo.getStationName();
        }else{
            return "icon_charge_station_"+chargerInfo.getChargerStationId()+"_"+chargerInfo.getStationName();
        }
    }


    /**
     * An unselected point with HB off, 7 free cars and getIsReward() of 1 gives "icon_5+_1". With
     * HB on at a job branch, the HB string is inserted right after "icon_". A selected point
     * ignores HB and reward and gives, for example, "icon_checked_3".
     */
    private static String servicePointKey(@NonNull R_ServicePoint servicePoint){
        boolean isOpenHB = SPStaticUtils.getBoolean(RunningConstant.hbOpenKey);
        String key = "icon_";
        if(isOpenHB && servicePoint.isHBJobBranch()) {
            key +=servicePoint.getHBStr();
        }

        int leisCarNum = servicePoint.getLeisureCarNum();
        if(DataUtil.hasServicePoint() && servicePoint.isThisPoint(DataUtil.getSelectedBranchId())){
            return "icon_checked_"+ (leisCarNum > 5 ? "5+" : leisCarNum);
        }else{
            key += (leisCarNum > 5 ? "5+" : leisCarNum);
            return key +"_"+servicePoint.getIsReward();
        }
    }


    private static String tourPointKey(@NonNull R_TourPoint tourPoint){
        if(DataUtil.hasTourPoint() && tourPoint.isThisPoint(DataUtil.getSelectedTourBranchId())){
            return "icon_tour_checked_"+tourPoint.getBranchId()+"_"+tourPoint.getBranchState();
        }else{
            return "icon_tour_"+tourPoint.getBranchId()+"_"+tourPoint.getBranchState();
        }
    }

    /**
     * "02" gives "icon_return_full_" and "03" gives "icon_return_pay_". "01" or any other type
     * gives "icon_return__0_" plus the tips when the reward flag is true, and "icon_return__1_"
     * plus the tips when it is false.
     */
    private static String returnPointKey(@NonNull String returnType,boolean isTipReward,String redPacketTips){
        switch (returnType) {
            case "02":
                returnType = "full_";
                break;
            case "03":
                returnType = "pay_";
                break;
            case "01":
            default:/*默认还车点*/
                returnType = "_"+    (isTipReward?"0":"1")+"_"+ redPacketTips;
                break;
        }
        return "icon_return_"+returnType;
    }


    /**
     * Measures the view at exactly width by height dp, lays it out at the origin and draws it into
     * a new ARGB_4444 bitmap of that pixel size. A null view returns null.
     */
    public static Bitmap viewToBitmap(View view,float width,float height) {
        if (view == null)
            return null;

        view.measure(View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(height), View.MeasureSpec.EXACTLY));

        // Layout must come after measure so that getWidth and getHeight are non-zero before the
        // bitmap is created, because createBitmap rejects a zero size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Inflates without a parent and forces an exact measure and layout at w by h dp, so the view
     * handed to fromView already has a real size.
     */
    public static View inflateMarkerView(Context context, int resId, int w, int h) {
        View marker = LayoutInflater.from(context).inflate(resId, null);
        marker.measure(View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(w), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(h), View.MeasureSpec.EXACTLY));
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());

        return marker;
    }

    /**
     * Shrinks marker text for longer labels: 4.3pt text, centred, at most two lines, with negative
     * extra spacing to pull the lines together and uneven padding that leaves the bottom at zero.
     */
    private static void styleMarkerText(TextView targetTextView){
        targetTextView.setPaddingRelative(ConvertUtils.dp2px(4.3f), ConvertUtils.dp2px(4.5f), ConvertUtils.dp2px(6f), 0);
        targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT,4.3f);
        targetTextView.setGravity(Gravity.CENTER);
        targetTextView.setMaxLines(2);
        targetTextView.setLineSpacing(-ConvertUtils.dp2px(2.2f),1f);
    }
}
