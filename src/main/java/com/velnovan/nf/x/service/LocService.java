/*
 * Runs one location client and turns each valid fix into shared app state: the static currentPoint
 * and lastLocation, the area code in DataUtil, the current and default R_City, and
 * MainApplication.localAddressStr. startLocation creates the client lazily with a 6000 ms scan
 * span and one listener, or restarts an existing one. stopLocation stops the client and drops it,
 * so the next start builds a new client while reusing the cached option. For each fix, the
 * listener filters with isValidLocation, resolves the city name from CityVM.cityList or from the
 * fix, and posts the fix through EventBus, adding E_RefreshCity when the area changed. Only the
 * first broadcast fix uploads an operation record.
 */
package com.velnovan.nf.x.service;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.app.MainApplication;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.bridge.req.CityVM;
import com.velnovan.nf.x.event.E_LocError;
import com.velnovan.nf.x.event.E_RefreshCity;
import com.velnovan.nf.x.http.request.bean.S_OperationData;
import com.velnovan.nf.x.http.response.bean.R_City;
import com.velnovan.nf.x.utils.unit.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 定位服务
 */
public class LocService {
    /**
     * Public, static and final, so readers hold one object that setGPS updates in place; it
     * changes only when a fix differs from lastPoint or is the first.
     */
    public final static XPoint currentPoint = new XPoint();
    public static boolean autoLocate = true;
    private static volatile LocService instance;
    /**
     * Set for each fix that passes the validity and empty-coordinate checks, even when the
     * coordinates did not move.
     */
    public static BDLocation lastLocation;
    private LocationClient locationClient = null;// 定位服务实例
    private final Object lock = new Object();

    private LocationClientOption clientOption;
    /**
     * Coordinates of the last broadcast fix, used to skip repeats; stopClient clears it.
     */
    private final XPoint lastPoint = new XPoint();
    /**
     * Makes the first accepted fix broadcast and triggers the one-time upload; nothing sets it
     * back to true.
     */
    private boolean firstFix = true;
    /**
     * Kept across fixes; an empty shortCityName forces the city to be resolved again on the next
     * fix.
     */
    private String cityName, shortCityName;

    public LocService() {
        // Gives privacy consent to the location SDK at construction, before createClient builds
        // any LocationClient.
        LocationClient.setAgreePrivacy(true);
    }

    public static LocService getInstance() {
        if (instance == null) {
            synchronized (LocService.class) {
                if (instance == null) {
                    instance = new LocService();
                }
            }
        }
        return instance;
    }

    /**
     * Runs for each fix the client delivers; any exception inside is caught and logged, so one bad
     * fix only produces a log line.
     */
    private final BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                if (!isValidLocation(location)) {
                    return;
                }
                XPoint pointPx = new XPoint(location.getLatitude(), location.getLongitude());
                // Empty coordinates count as a failure. E_LocError is posted only if no position
                // was ever stored, and a new one-off request is made either way.
                if (pointPx.isEmpty() ||
                        pointPx.getLatitudeDouble() == Double.MIN_VALUE && pointPx.getLatitudeDouble() == Double.MIN_VALUE) {
                    LogUtils.w("location-->error:" + pointPx.getGpsLatLon() + " AdCode:" + location.getAdCode() + " CityCode:" + location.getCityCode() + " curAddress:" + location.getAddrStr());
                    //没有当前位置时通知定位失败，并重新请求定位
                    if (currentPoint.isEmpty()) {
                        EventBus.getDefault().post(new E_LocError());
                    }
                    locationClient.requestLocation();
                    return;
                }
                lastLocation = location;
                // Passes the raw coordinates to analytics for each valid fix.
                SensorsDataAPI.sharedInstance().setGPSLocation(location.getLatitude(), location.getLongitude());

                // Holds the stored area code at first and, once the city is resolved again, the
                // fix's ad code; it is the code later written into both cities.
                String oldCity = DataUtil.getInstance().getAreaCode(); // 老行政编码
                boolean cityChanged = false; // 区域改变标志
                // The city is resolved again when no code is stored, when no short name is known
                // yet (for example, the first fix after launch), or when the fix reports a
                // non-empty ad code that differs from the stored one. Example: stored code A and
                // fix code B give cityChanged true, while a fix with an empty ad code never counts
                // as a change.
                if (StringUtils.isEmptyString(oldCity) || StringUtils.isEmptyString(shortCityName) || isCityChanged(oldCity, location.getAdCode())) {
                    // 区域改变
                    cityChanged = true;
                    oldCity = location.getAdCode();
                    DataUtil.getInstance().setAreaCode(oldCity);
                    String shortName = "";

                    boolean hasCityData = false;
                    // 从城市列表中查找城市名
                    if (CityVM.cityList != null && CityVM.cityList.size() > 0) {
                        for (R_City city : CityVM.cityList) {
                            // Only real cities can match, and the first match in list order wins.
                            if (city.isRealCity() && city.getCityCode().equals(oldCity)) {
                                hasCityData = true;
                                shortName = city.getCityName();
                                break;
                            }
                        }
                    }
                    // A list match wins over the fix's own city name and sets both names to the
                    // list's name.
                    if (hasCityData) {
                        cityName = shortCityName = shortName;
                    } else if (StringUtils.isEmptyString(cityName) || StringUtils.isEmptyString(shortCityName) || isCityChanged(cityName, location.getCity())) {
                        cityName = location.getCity();
                        // Drops the trailing 市 only when the name has more than two characters: a
                        // three-character name ending in it becomes two characters, while a
                        // two-character name is kept whole.
                        if (cityName.length() > (2) && cityName.endsWith("市")) {
                            shortCityName = cityName.substring(0, cityName.length() - 1);
                        } else {
                            shortCityName = cityName;
                        }
                    }
                }
                // 地址改变,重置地址
                if (isCityChanged(MainApplication.localAddressStr, location.getAddrStr()))
                    MainApplication.localAddressStr = location.getAddrStr();

                // Cities are updated only once both a short name and a code are known.
                if (!StringUtils.isEmptyString(shortCityName) && !StringUtils.isEmptyString(oldCity)) {
                    R_City cc = DataUtil.currentCity;
                    // A current city that is not a real city stands for the located position and
                    // takes the name, code and coordinates. A real city keeps its name and code
                    // and only receives coordinates when isEmpt returns true.
                    if (!cc.isRealCity()) {  //定位
                        cc.setCityName(shortCityName);
                        cc.setCityCode(oldCity);
                        cc.setLatitude(pointPx.getLatitude());
                        cc.setLongitude(pointPx.getLongitude());
                    } else if (cc.isEmpt()) {
                        cc.setLatitude(pointPx.getLatitude());
                        cc.setLongitude(pointPx.getLongitude());
                    }
                    // 保存定位城市用默认
                    R_City dc = DataUtil.defaultCity;
                    // The default city is overwritten with each located city.
                    dc.setCityName(shortCityName);
                    dc.setCityCode(oldCity);
                    dc.setLatitude(pointPx.getLatitude());
                    dc.setLongitude(pointPx.getLongitude());
                }

                // The steps below run only on the first fix or when the coordinates differ from
                // lastPoint, so identical repeat fixes post no events.
                if (firstFix || !lastPoint.equals(location.getLatitude(), location.getLongitude())) {
                    lastPoint.setLatitude(location.getLatitude());
                    lastPoint.setLongitude(location.getLongitude());
                    currentPoint.setGPS(location.getLatitude(), location.getLongitude());

                    // Subscribers receive the BDLocation itself as the event object.
                    EventBus.getDefault().post(location);
                    if (cityChanged) {
                        // 透传城市的cityCode
                        try {
                            JSONObject properties = new JSONObject();
                            // Reads currentCity's code, which equals the fix's code only when
                            // currentCity is not a real city.
                            properties.put("city_code", DataUtil.currentCity.getCityCode());
                            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new E_RefreshCity());
                    }
                    if (firstFix) {
                        try {
                            // Fire-and-forget with a null callback, sent only for the first fix; a
                            // thrown failure is printed and does not stop the broadcast.
                            DataUtil.getInstance().uploadOperationAsync(
                                    new S_OperationData(currentPoint.getLongitude(), currentPoint.getLatitude(), "09", MainApplication.localAddressStr, 0, 0, 0)
                                    , null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    firstFix = false;
                }

                // Debug toast, shown only when the gpsInfoKey flag is stored as true.
                if (SPStaticUtils.getBoolean(RunningConstant.gpsInfoKey)) {
                    ToastUtils.showShort("GPS:" + currentPoint.getGpsLatLon() + " AdCode:" + location.getAdCode() + " Address:" + location.getAddrStr());
                }
                LogUtils.v("location-->GPS:" + currentPoint.getGpsLatLon() + " AdCode:" + location.getAdCode() + " CityCode:" + location.getCityCode() + " curAddress:" + location.getAddrStr());
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    };

    /**
     * Null, the rejected area value and the listed failure types return false; success types and
     * any type not listed return true, so an unknown new type is accepted.
     */
    private boolean isValidLocation(BDLocation location) {
        if (location == null) {
            return false;
        }
        int errorCode = location.getLocType();
        //位置区域未知时视为无效
        if (location.getLocationWhere() == 2) {
            return false;
        }
        switch (errorCode) {
            case BDLocation.TypeGpsLocation:
                // GPS定位结果
                LogUtils.v("TypeGpsLocation: GPS定位结果 ，GPS定位结果需要手机打开GPS开关或者设置手机为高精度定位模式，" +
                        "GPS定位结果需要一定的搜星时间才能获得， 连接网络的情况下会加速GPS定位速度");
                return true;
            case BDLocation.TypeCacheLocation:
                // 缓存定位结果
                LogUtils.v("TypeCacheLocation: 缓存定位结果，目前该功能已经取消，由离线定位来代替");
                return true;
            case BDLocation.TypeOffLineLocation:
                // 离线定位成功结果
                LogUtils.v("TypeOffLineLocation: 离线定位成功结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略，这种定位也属于有效的定位结果");
                return true;
            case BDLocation.TypeNetWorkLocation:
                // 网络定位结果
                LogUtils.v("TypeNetWorkLocation: 网络定位结果 ，表示网络定位成功，属于有效的定位结果");
                return true;
            case BDLocation.TypeServerDecryptError:
                // server解密定位请求失败
                LogUtils.e("TypeServerDecryptError: server解密定位请求失败，请检查SO文件是否加载正常");
                return false;
            case BDLocation.TypeOffLineLocationFail:
                // 离线定位失败结果
                LogUtils.e("TypeOffLineLocationFail: 离线定位失败结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略但失败了，这种定位也属于无效的定位结果");
                return false;
            case BDLocation.TypeNetWorkException:
                // 网络连接失败
                LogUtils.e("TypeNetWorkException: 网络连接失败，一般由于手机无有效网络连接导致，请检查手机是否能够正常上网");
                return false;
            case BDLocation.TypeCriteriaException:
                // 无法定位结果
                LogUtils.e("TypeCriteriaException: 无法定位结果，一般由于定位SDK内部检测到没有有效的定位依据，比如在飞行模式下就会返回该定位类型， "
                        + "一般关闭飞行模式或者打开wifi就可以再次定位成功");
                return false;
            case BDLocation.TypeNone:
                // 无效定位结果
                LogUtils.e("TypeNone: 无效定位结果，一般由于定位SDK内部逻辑异常时出现");
                return false;
            case BDLocation.TypeServerError:
                LogUtils.e("TypeServerError: server定位失败，没有对应的位置信息");
                return false;
            case BDLocation.TypeServerCheckKeyError:
                LogUtils.e("TypeServerCheckKeyError: server校验KEY失败，请确认KEY合法");
                return false;
            default:
                return true;
        }
    }

    /**
     * Only the first call creates and configures the option. Each call then updates the scan span
     * on the same cached object and returns it.
     */
    private LocationClientOption buildOption(int interval) {
        if (clientOption == null) {
            clientOption = new LocationClientOption();
            clientOption.setProdName("VelnoVan"); //设置产品线名称。
            // 设置定位模式
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置返回经纬度坐标类型
            clientOption.setCoorType("bd09ll");
            //设置是否返回地址信息（默认不返回地址信息）
            clientOption.setIsNeedAddress(true);
            //设置是否需要设备方向
            clientOption.setNeedDeviceDirect(true);
            //设置是否当GPS有效时按照1S/1次频率输出GPS结果
            clientOption.setLocationNotify(false);
            //设置是否在stop的时候杀死这个进程，默认不杀死
            clientOption.setIgnoreKillProcess(true);
            //一般定位SDK返回的地址描述已经足够用户来了解当前位置。设置是否需要返回位置描述，默认为不返回位置描述
            clientOption.setIsNeedLocationDescribe(true);
            //设置是否需要返回周边poi信息，默认为不返回周边poi信息
            clientOption.setIsNeedLocationPoiList(true);
            // 设置是否SetIgnoreCacheException
            clientOption.SetIgnoreCacheException(false);
            // 设置是否使用gps. 默认设置为true.
            clientOption.setOpenGps(true);

            clientOption.setEnableSimulateGps(false); // 设置是否需要过滤GPS仿真结果，默认需要。
            clientOption.setNeedNewVersionRgc(true); // 新版本，包含门址信息。
        }
        //可选，设置发起定位请求的间隔（能够有效控制定位SDK的耗电量），需设置为1000ms以上才有效。默认setScanSpan(0)，即只定位一次
        clientOption.setScanSpan(interval);
        return clientOption;
    }

    /**
     * The listener is registered only when the client is new, so repeated calls do not stack
     * listeners; failures are caught and only printed.
     */
    private void createClient() {
        try {
            if (locationClient == null) {
                locationClient = new LocationClient(Utils.getApp());
                // A 6000 ms span is above the 1000 ms minimum noted in buildOption, giving
                // repeated fixes about every 6 s.
                locationClient.setLocOption(buildOption(6000));
                locationClient.registerLocationListener(myListener);
            }
            startClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for both codes and addresses. An empty new value is never a change, an empty old value
     * with a non-empty new one is, and otherwise plain string inequality decides. Example: ("",
     * "X") is true and ("X", "") is false.
     */
    private boolean isCityChanged(String oldCity, String newCity) {
        if (!StringUtils.isEmptyString(newCity)) {
            if (StringUtils.isEmptyString(oldCity)) {
                return true;
            } else {
                return !oldCity.equals(newCity);
            }
        }
        return false;
    }


    /**
     * Starts a stopped client or restarts a running one; a null client is ignored.
     */
    private void startClient() {
        if (locationClient != null) {
            if (!locationClient.isStarted()) {
                locationClient.start();
                LogUtils.e("start Location_ curLocationInterval:" + locationClient.getLocOption().getScanSpan());
            } else {
                locationClient.restart();
            }
        }
    }

    /**
     * Only acts on a started client. It sets the client to null so the next startLocation goes
     * through createClient, and clears lastPoint so the first fix after a restart is compared
     * against an empty point.
     */
    private void stopClient() {
        if (locationClient != null && locationClient.isStarted()) {
            try {
                locationClient.stop();
                lastPoint.clear();
                locationClient = null;
                LogUtils.e("stop Location_ ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 是否开启定位
    public boolean isLocating() {
        return locationClient != null && locationClient.isStarted();
    }

    /**
     * Synchronized together with startLocation so that start and stop calls on the instance do not
     * interleave.
     */
    public synchronized void stopLocation() {
        stopClient();
    }


    public synchronized void startLocation() {
        LogUtils.e("isAgreePrivacy:" + SDKInitializer.getAgreePrivacy());
        // Does nothing while running; an existing stopped client is restarted in place, and
        // otherwise a new one is created.
        if (!isLocating()) {
            if (locationClient != null)  // 连接服务
                startClient();
            else createClient();
        }
    }

}
