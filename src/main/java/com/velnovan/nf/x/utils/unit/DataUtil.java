/*
 * Provides data access as a lazily created singleton plus static state. Static fields hold the
 * currently selected service, return, charge and tour points, and RxJava Observables load city
 * branches, tour spots, open cities, lock points, system parameters, phone numbers and red-packet
 * info. Several observe methods first read one shared in-memory cache keyed by strings. Only on a
 * miss do they call an HttpImpl endpoint, whose private parse method checks the Result, refreshes
 * or removes the cache entry, and throws on empty or failed replies. Point queries built on
 * observeCityPoints then filter the branch list by id, car count or distance from
 * LocService.currentPoint.
 */
package com.velnovan.nf.x.utils.unit;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.datautil.http.HttpImpl;
import com.velnovan.nf.datautil.http.HttpModule;
import com.velnovan.nf.datautil.util.CloneObjectUtils;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.db.DataDB;
import com.velnovan.nf.x.event.RefreshPointEvent;
import com.velnovan.nf.x.http.request.bean.S_BranchIdData;
import com.velnovan.nf.x.http.request.bean.S_CityCode;
import com.velnovan.nf.x.http.request.bean.S_EvaluateParkNumData;
import com.velnovan.nf.x.http.request.bean.S_OperationData;
import com.velnovan.nf.x.http.response.FuncPointInfo;
import com.velnovan.nf.x.http.response.bean.R_ChargePoint;
import com.velnovan.nf.x.http.response.bean.R_City;
import com.velnovan.nf.x.http.response.bean.R_CityData;
import com.velnovan.nf.x.http.response.bean.R_CityTourData;
import com.velnovan.nf.x.http.response.bean.R_HBInfo;
import com.velnovan.nf.x.http.response.bean.R_Lock;
import com.velnovan.nf.x.http.response.bean.R_LockPoint;
import com.velnovan.nf.x.http.response.bean.R_PhoneNumber;
import com.velnovan.nf.x.http.response.bean.R_PointInfo;
import com.velnovan.nf.x.http.response.bean.R_ReturnCity;
import com.velnovan.nf.x.http.response.bean.R_ReturnPoints;
import com.velnovan.nf.x.http.response.bean.R_ServiceCenter;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.http.response.bean.R_SysParam;
import com.velnovan.nf.x.http.response.bean.R_TourPoint;
import com.velnovan.nf.x.service.LocService;
import com.velnovan.nf.x.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 数据访问工具
 */
public class DataUtil {

    /**
     * Capacity handed to CacheMemoryUtils when the shared cache below is created.
     */
    private final static int CACHE_SIZE = 1024;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile DataUtil instance;
    /**
     * Request gateway used by every network call in this class; obtained once in the constructor
     * from the HttpModule singleton.
     */
    private HttpImpl http;

    /**
     * Nullable; hasPointInfo treats it as chosen only when it is non-null and carries a non-empty
     * GPS string.
     */
    public static R_PointInfo selectedPointInfo;
    /**
     * Nullable; clearChargePoint sets it to null, so getSelectedChargePoint and
     * getSelectedChargerStationId need hasChargePoint to be true first.
     */
    public static R_ChargePoint selectedChargePoint;

    /**
     * Last tour data emitted by observeTourPoints, whether it came from the cache, the network or
     * the empty placeholder for a city that is not real.
     */
    private R_CityTourData cityTourData;
    public R_CityTourData getCityTourData(){

        return cityTourData;
    }
    /**
     * Nullable selected tour spot; getSelectedTourBranchId, cloneSelectedTourPoint and
     * findPointsNearTour dereference it directly, so callers check hasTourPoint first.
     */
    public static R_TourPoint selectedTourPoint;


    public static int getSelectedTourBranchId(){
        return selectedTourPoint.getBranchId();
    }
    /**
     * Returns a separate copy so callers can edit it without touching the shared selection; yields
     * null when clone throws CloneNotSupportedException.
     */
    public static R_TourPoint cloneSelectedTourPoint() {
        R_TourPoint point = null;
        try {
            point = (R_TourPoint) selectedTourPoint.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return point;
    }

    public static void setSelectedTourPoint(R_TourPoint tourPoint) {
        selectedTourPoint = tourPoint;
    }

    /**
     * One cache shared by every lookup in this class, so keys from different features sit in the
     * same namespace: area codes, system-parameter keys, icon URLs, and prefixed keys such as
     * service_points_ plus a city code.
     */
    private static CacheMemoryUtils cache = CacheMemoryUtils.getInstance(CACHE_SIZE);

    /**
     * Final and shared, so it is updated in place through setCity; observeCityPoints and
     * observeTourPoints copy defaultCity into it when it is not a real city.
     */
    public static final R_City currentCity = new R_City();
    public static final R_City defaultCity = new R_City();

    /**
     * Public, but getInstance is the path that keeps a single shared instance.
     */
    public DataUtil() {

        http = HttpModule.getInstance().setVersion(1936);
    }

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls cheap, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static DataUtil getInstance() {

        if (instance == null) {
            synchronized (DataUtil.class) {
                if (instance == null) {
                    instance = new DataUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The selection objects below are final singletons whose contents are replaced through
     * setData, so any reference a caller keeps always reflects the latest choice.
     */
    public static final R_ReturnCity returnCity = new R_ReturnCity();
    public static final R_ServicePoint selectedServicePoint = new R_ServicePoint();
    public static final R_ServicePoint selectedReturnPoint = new R_ServicePoint();
    /**
     * Filled only by setReturnPoints, which clears it first, so it never mixes branches from two
     * responses.
     */
    public static final List<R_ServicePoint> returnServicePoints = new ArrayList<>();
    public static String returnTeamShowName = "";
    public static String returnTeamGps = "";
    /**
     * Set to false by observeHBInfo each time a city code is given; nothing in this class sets it
     * back to true.
     */
    public boolean redPacketAvailable = true;

    /**
     * Hands out a clone so the stored selection cannot be changed through the returned object.
     */
    public static R_ChargePoint getSelectedChargePoint() {
        return selectedChargePoint.clone();
    }

    public static void setSelectedChargePoint(R_ChargePoint chargePoint) {
        selectedChargePoint = chargePoint;
    }

    /**
     * 清除已选还车点和网点信息
     */
    public static void clearPointInfo() {
        // Order does not matter here: the return point is reset in place while the point info
        // reference is dropped.
        clearReturnPoint();
        selectedPointInfo = null;
    }

    /**
     * 清除已选充电桩
     */
    public static void clearChargePoint() {
        LogUtils.d("-->unChoseTourPoint()");
        selectedChargePoint = null;
    }

    /**
     * 清除已选服务点
     */
    public static void clearServicePoint() {
        LogUtils.d("-->unChosePoint()");
        // Copies the fields of a fresh instance into the shared object rather than replacing it,
        // so every holder of selectedServicePoint sees the reset.
        selectedServicePoint.setData(new R_ServicePoint());
    }

    /**
     * 清除已选还车服务点
     */
    public static void clearReturnPoint() {
        LogUtils.d("-->unChoseReturnPoint()");
        selectedReturnPoint.setData(new R_ServicePoint());
    }

    /**
     * 获取已缓存的图标文件
     *
     * @param key sp文件中保存的key
     * @return 文件绝对路径，文件不存在时为 null
     */
    public String getIconFile(@NonNull String key) {
        // Memory is checked first; a path whose file has since been deleted is treated as a miss,
        // so the lookup falls through to SharedPreferences.
        String iconFilePath = (String) cache.get(key);
        if (!StringUtils.isEmptyString(iconFilePath)) {
            iconFilePath = validFilePath(iconFilePath);
            if (!StringUtils.isEmptyString(iconFilePath)) {
                return iconFilePath;
            }
        }

        // Second source for paths saved in an earlier run by saveCacheValue; the value is returned
        // only when the file still exists, otherwise null.
        iconFilePath = SPStaticUtils.getString(key);
        iconFilePath = validFilePath(iconFilePath);
        if (!StringUtils.isEmptyString(iconFilePath)) {
            return iconFilePath;
        }

        return null;
    }

    /**
     * Returns the path only when it is non-empty and names an existing file, else null, which lets
     * getIconFile turn stale entries into misses.
     */
    private String validFilePath(@NonNull String iconFilePath) {
        if (StringUtils.isEmptyString(iconFilePath)) {
            return null;
        }

        File iconFile = new File(iconFilePath);
        if (!iconFile.exists()) {
            return null;
        }

        return iconFilePath;
    }

    /**
     * 清除已选营地
     */
    public static void clearTourPoint() {
        // Unlike the service and return points, the tour selection is dropped to null, so
        // hasTourPoint must guard every later read.
        LogUtils.d("-->unChoseTourPoint()");
        selectedTourPoint = null;
    }

    /**
     * 拥有车的服务点
     *
     * @return 带车的网点
     */
    private Observable<List<R_ServicePoint>> observeHasCarServicePoints() {

        // Always requests fresh branches (needRefresh true), then keeps only branches with spare
        // cars; emits an error when none remain.
        return observeCityPoints(true).map(data -> filterPointsWithCars(data));
    }

    /**
     * 最近的两个网点
     *
     * @return 两个最近网点
     */
    private List<R_ServicePoint> findTwoNearestIncludingOrg(R_CityData data) throws Exception {
        // Passes hasCar true so that findNearestPoint skips no branch for being an org point.
        return findTwoNearestPoints(data, true);
    }

    /**
     * Linear scan keeping the smallest distance from the user's location in
     * LocService.currentPoint. When hasCar is false, points whose isOrg is true are skipped.
     * Example: distances 800, 200, 500 give the 200 branch. An empty or null list, or one where
     * every point was skipped, throws FailedException.
     */
    @NonNull
    private R_ServicePoint findNearestPoint(List<R_ServicePoint> points, boolean hasCar) throws FailedException {
        R_ServicePoint nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        if (points != null && points.size() > 0) {
            // One XPoint is reused for every branch and only has its GPS reset, which avoids one
            // allocation per loop.
            XPoint currentPoint = new XPoint();
            for (R_ServicePoint point : points) {
                if (point.isOrg() && !hasCar) {
                    continue;
                }
                currentPoint.setGPS(point.getGps());
                double distance = DistanceUtils.getDistance(currentPoint, LocService.currentPoint);
                // Strict less-than, so of two equally near branches the first one in the list
                // wins.
                if (distance < nearestDistance) {
                    nearest = point;
                    nearestDistance = distance;
                }
            }
        }
        if (nearest == null) {
            throw new FailedException("未找到附近网点");
        }
        return nearest;
    }

    /**
     * Returns up to two branches, nearest first. If only one qualifies, the second search throws
     * and is caught, so the list holds one entry; with none it is empty rather than an error.
     */
    @NonNull
    private List<R_ServicePoint> findTwoNearestPoints(R_CityData data, boolean hasCar) {
        // Works on a deep copy because the first nearest point is removed before the second
        // search; removing from data.getBranchData() directly would also strip it from the cached
        // city data.
        List<R_ServicePoint> points = CloneObjectUtils.deepCopy(data.getBranchData());
        List<R_ServicePoint> result = new ArrayList<>();

        if (points != null && points.size() > 0) {
            R_ServicePoint point;
            try {
                point = findNearestPoint(points, hasCar);
                result.add(point);
                // Removing the first winner lets the same findNearestPoint call return the
                // runner-up; example distances 500, 200, 800 give the 200 branch, then the 500
                // branch.
                points.remove(point);
                point = findNearestPoint(points, hasCar);
                result.add(point);
            } catch (FailedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 最近的网点
     *
     * @return 最近网点
     */
    private R_ServicePoint findNearestBranchPoint(boolean hasCar, R_CityData data) throws Exception {
        // Searches the full branch list of the city, so an empty list or no qualifying branch
        // surfaces as FailedException in the stream.
        return findNearestPoint(data.getBranchData(), hasCar);
    }

    /**
     * 最近的有车点
     *
     * @return 最近有车点
     */
    private R_ServicePoint findNearestPointInList(boolean hasCar, List points) throws Exception {
        // Raw List parameter; observeNearestPoint passes the car-holding branches from
        // filterPointsWithCars.
        return findNearestPoint(points, hasCar);
    }

    /**
     * 客服电话
     *
     * @return 电话号码数据
     */
    private Observable<R_PhoneNumber> observePhoneNumber(String areaCode) {
        // An empty area code falls back to RunningConstant.defaultAreaCode, and that fallback also
        // becomes the cache key below.
        if (StringUtils.isEmptyString(areaCode)) {
            areaCode = RunningConstant.defaultAreaCode;
        }
        // Only an entry with a non-empty phone counts as a hit; otherwise the number is fetched
        // and cached by parsePhoneNumber.
        R_PhoneNumber phoneNumber = (R_PhoneNumber) cache.get(areaCode);
        if (phoneNumber != null && StringUtils.isNotEmpty(phoneNumber.getPhone())) {
            return Observable.just(phoneNumber);
        }
        final String finalCityCode = areaCode;
        // The effectively final copy is needed because areaCode is reassigned above and so cannot
        // be captured by the lambda.
        return http.getDataWithParams("v206/home/velnovan_query_city_service_phone_service", new S_CityCode(areaCode)).map(result -> parsePhoneNumber(finalCityCode, result));
    }

    /**
     * Caches and returns the number only when the call succeeded and a non-empty phone came back;
     * any other outcome throws HttpResultException carrying the result.
     */
    private static R_PhoneNumber parsePhoneNumber(String cityCode, Result result) throws Exception {
        LogUtils.d("-->getPhoneNumber() Thread:" + Thread.currentThread().getName());
        if (result.isSuccess()) {
            R_PhoneNumber phoneNumber = result.getContentResult(R_PhoneNumber.class);
            if (phoneNumber != null && StringUtils.isNotEmpty(phoneNumber.getPhone())) {
                cache.put(cityCode, phoneNumber);
                return phoneNumber;
            }
        }
        throw new HttpResultException(result);
    }

    /**
     * 客服中心信息
     *
     * @return 客服电话和页面地址
     */
    public Observable<R_ServiceCenter> observeServiceCenter(String cityCode) {
        // zip waits for both the help-center URL parameter and the phone number and emits one
        // R_ServiceCenter; if either source errors, the combined stream errors too.
        return Observable.zip(observeSysParam("velnovan.customer.service.center.h5.url.new"), observePhoneNumber(cityCode), (sysParam, phoneNumber) -> {
            return new R_ServiceCenter(phoneNumber.getPhone(), sysParam.getParamValue());
        });
    }

    /**
     * 当前城市所有网点
     */
    public Observable<R_CityData> observeCityPoints(boolean needRefresh) {

        // city is an alias of the shared currentCity, so setCity below rewrites the app-wide
        // current city, not a local copy.
        R_City city = currentCity;
        if (!city.isRealCity()) city.setCity(defaultCity);
        LogUtils.d("curCity:" + city.getCityCode() + " " + city.getCityName());
        // When even the default city is not real, RunningConstant.flagU is raised and an empty
        // R_CityData is emitted with no network call; a real city lowers the flag.
        if (!city.isRealCity()) {
            RunningConstant.flagU = true;
            R_CityData data = new R_CityData();
            data.setBranchData(new ArrayList<>());
            data.setPolyBranchData(new ArrayList<>());
            return Observable.just(data);
        } else {
            RunningConstant.flagU = false;
        }

        // Cache key is the prefix plus the city code, for example service_points_ followed by the
        // code of the current city.
        R_CityData cityData = (R_CityData) cache.get("service_points_" + city.getCityCode());
        // A cached entry is used only when no refresh was asked for and it holds at least one
        // branch.
        if (!needRefresh && cityData != null && cityData.getBranchData().size() > 0) {//有缓存
            return Observable.just(cityData);
        }

        return http.getDataWithParams("v227/home/velnovan_query_all_branch_by_city_code_service", new S_CityCode(city.getCityCode())).map(result -> parseServicePoints(result));

    }

    /**
     * Reads currentCity at parse time to build the cache key, so the city must not change between
     * the request and this mapping.
     */
    private static R_CityData parseServicePoints(Result result) throws Exception {
        LogUtils.i("-->getServicePoints() Thread:" + Thread.currentThread().getName());
        if (result.isSuccess()) {
            R_CityData cityData = result.getContentResult(R_CityData.class);
            // An empty branch list evicts the city's cache entry and throws FailedException, while
            // a failed result throws HttpResultException.
            if (cityData == null || cityData.getBranchData() == null || cityData.getBranchData().size() <= 0) {
                cache.remove("service_points_" + currentCity.getCityCode());
                throw new FailedException("此城市暂无网点");
            } else {
                cache.put("service_points_" + currentCity.getCityCode(), cityData);
                return cityData;
            }
        }
        throw new HttpResultException(result);
    }

    /**
     * 当前旅游点
     *
     * @return 旅游点 list
     */
    public Observable<R_CityTourData> observeTourPoints(boolean needRefresh) {
        // Same current-city fallback as observeCityPoints: currentCity is updated in place and
        // flagU reports whether a real city was found.
        R_City city = currentCity;
        if (!city.isRealCity()) city.setCity(defaultCity);

        if (!city.isRealCity()) {
            RunningConstant.flagU = true;
            R_CityTourData tourData = new R_CityTourData();
            tourData.setBranchData(new ArrayList<>());
            // The empty placeholder is also stored in the field, so getCityTourData returns it
            // until a real load replaces it.
            cityTourData = tourData;
            return Observable.just(cityTourData);
        } else {
            RunningConstant.flagU = false;
        }
        // This local shadows the field of the same name; the field is written explicitly through
        // this.cityTourData below.
        R_CityTourData cityTourData = (R_CityTourData) cache.get("tour_points_" + city.getCityCode());

        if (!needRefresh && cityTourData != null && cityTourData.getBranchData().size() > 0) {
            this.cityTourData = cityTourData;

            // 预加载下用户选择的图标，防止后续卡顿
            preloadTourIcons(cityTourData.getBranchData());
            return Observable.just(cityTourData);
        }

        // Uses currentCity directly, which is the same object as city after the fallback above.
        return http.getDataWithParams("v229/joyride/velnovan_joyride_query_scenic_by_city_service", new S_CityCode(currentCity.getCityCode())).map(result -> parseTourPoints(result));
    }

    /**
     * A success with no tour spots removes the cache entry and then falls through to
     * HttpResultException; it does not throw FailedException as parseServicePoints does.
     */
    private R_CityTourData parseTourPoints(Result result) throws Exception {
        LogUtils.i("-->getTourPoints() Thread:" + Thread.currentThread().getName());
        if (result.isSuccess()) {
            R_CityTourData cityTourData = result.getContentResult(R_CityTourData.class);
            // Icon preloading is started before caching, but it only queues work on the xUtils
            // task controller and does not delay the return.
            if (cityTourData != null && cityTourData.getBranchData() != null && cityTourData.getBranchData().size() > 0) {
                // 预加载下用户选择的图标，防止后续卡顿
                preloadTourIcons(cityTourData.getBranchData());
                cache.put("tour_points_" + currentCity.getCityCode(), cityTourData);
                this.cityTourData = cityTourData;
                return cityTourData;
            } else {
                cache.remove("tour_points_" + currentCity.getCityCode());
            }
        }
        throw new HttpResultException(result);
    }

    /**
     * 预加载下用户选择的图标，防止后续卡顿
     */
    private void preloadTourIcons(List<R_TourPoint> tourPoints) {
        // Runs through x.task().post, so the icon checks and any downloads are queued rather than
        // done inside the map step.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                // Each spot can need up to two downloads, coloured and gray, each skipped when
                // getIconFile already finds a file on disk for that URL.
                for (R_TourPoint point : tourPoints) {
                    // 预加载彩色地图点
                    if (!StringUtils.isEmptyString(point.getIconColour())) {
                        String iconFile = getIconFile(point.getIconColour());
                        if (StringUtils.isEmptyString(iconFile)) {
                            downloadIcon(point.getIconColour());
                        }
                    }
                    // 预加载灰色图标
                    if (!StringUtils.isEmptyString(point.getIconGray())) {
                        String iconFile = getIconFile(point.getIconGray());
                        if (StringUtils.isEmptyString(iconFile)) {
                            downloadIcon(point.getIconGray());
                        }
                    }
                }
            }
        });
    }
    /**
     * 停车信息评估上传
     *
     */
    public void evaluateParkInfo(S_EvaluateParkNumData param, AutoDisposeConverter<Result> converter) {

        LogUtils.e("------> evaluateParkNumInfo()");
        // Fire-and-forget upload: the result is discarded, and the converter, when given, ties the
        // subscription to the caller's lifecycle so it is disposed with it.
        if (converter != null) {
            http.getDataWithParams("v213/control/velnovan_customer_park_info_evaluate_service", param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .as(converter)
                    .subscribe();
        } else {
            http.getDataWithParams("v213/control/velnovan_customer_park_info_evaluate_service", param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
        }
    }
    /**
     * 用户操作上传
     */
    public void uploadOperationAsync(S_OperationData param, AutoDisposeConverter<Result> converter) {
        LogUtils.e("------> uploadUserOperation()");

        // Fills the client details on the given parameter object itself, so the caller's instance
        // is changed before the upload.
        param.setAppVersion("3.8.1.11");
        param.setOsVersion(SystemUtil.getSystemVersion());
        // Fields are joined with underscores in the order brand, manufacturer, model, language,
        // Android ID, for example a_b_c_d_e.
        param.setPhoneInfo(SystemUtil.getDeviceBrand()
                + '_' + SystemUtil.getDeviceManufacturer()
                + '_' + SystemUtil.getSystemModel()
                + '_' + SystemUtil.getSystemLanguage()
                + '_' + DeviceUtils.getAndroidID());

        // Device info is collected on the calling thread, then the network call is handed to
        // x.task().autoPost.
        x.task().autoPost(() -> doUploadOperation(converter, param));
    }
    /**
     * 用户操作上传
     */
    private void doUploadOperation(AutoDisposeConverter converter, S_OperationData param) {

        // The raw converter type makes as() return an untyped value, hence the cast to
        // ObservableSubscribeProxy so subscribe() can be called.
        if (converter != null) {
            ((ObservableSubscribeProxy) http.getDataWithParams("v206/home/velnovan_upload_operation_app_service", param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .as(converter))
                    .subscribe();
        } else {
            http.getDataWithParams("v206/home/velnovan_upload_operation_app_service", param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
        }
    }
    /**
     * 获取开通城市信息
     *
     * @return 所有开通城市信息
     */
    public Observable<List<R_City>> observeCities() {

        // The open-city list has no refresh flag: once a non-empty list is cached it is served
        // until the entry is evicted.
        List<R_City> cityData = (List<R_City>) cache.get("city_points");

        if (cityData != null && cityData.size() > 0) {
            return Observable.just(cityData);
        }

        return http.getData2("v206/home/velnovan_query_open_city_list_service").map(result -> parseCities(result));
    }

    /**
     * Keeps only entries whose isRealCity is true. If none are real, an empty list is cached and
     * returned, and since the cache check needs size above zero, the next call fetches again.
     */
    private static List<R_City> parseCities(Result result) throws Exception {
        LogUtils.d("-->getCities() Thread:" + Thread.currentThread().getName());
        if (result.isSuccess()) {
            List<R_City> cityList = result.getContentArrayResult(R_City.class);
            if (cityList != null && cityList.size() > 0) {
                List<R_City> realCityList = new ArrayList<>();
                //只保留真实城市
                for (R_City city : cityList) {
                    if (city.isRealCity()) realCityList.add(city);
                }
                cache.put("city_points", realCityList);
                return realCityList;
            }
        }
        throw new HttpResultException(result);
    }

    /**
     * 刷新地图网点列表事件
     *
     * @return 待更新网点列表
     */
    public Observable<RefreshPointEvent> observeRefreshEvent(boolean hasCar) {
        // The hasCar flag is forwarded as observeCityPoints' needRefresh argument; zip emits one
        // RefreshPointEvent once both the branch data and the city list have arrived.
        return Observable.zip(observeCityPoints(hasCar), observeCities(), (data, cities) -> buildRefreshEvent(data, cities));
    }

    /**
     * Passes both the plain and the poly branch lists from the same R_CityData, plus the open
     * cities, into one event.
     */
    private static RefreshPointEvent buildRefreshEvent(R_CityData data, List<R_City> cities) throws Exception {
        return new RefreshPointEvent(data.getBranchData(), data.getPolyBranchData(), cities);
    }

    /**
     * 附近有车的服务点
     *
     * @return 最近服务点
     */
    public Observable<R_ServicePoint> observeNearestPoint(boolean hasCar) {
        // Chains a forced refresh, the spare-car filter and the nearest search; each stage can end
        // the stream with FailedException.
        return observeHasCarServicePoints().map(points -> findNearestPointInList(hasCar, points));
    }

    /**
     * 最近的网点
     *
     * @return 最近服务点
     */
    public Observable<R_ServicePoint> observeNearestBranchPoint(boolean withCar) {
        // Uses cached branches when present and searches the whole city list, not only branches
        // with spare cars.
        return observeCityPoints(false).map(data -> findNearestBranchPoint(withCar, data));
    }

    /**
     * 附近的服务点
     *
     * @return 附近的服务点
     */
    public Observable<List<R_ServicePoint>> observeServicePoints() {
        // Returns the two nearest branches of the city, counting org points too; the result may
        // hold fewer than two.
        return observeCityPoints(false).map(data -> findTwoNearestIncludingOrg(data));
    }

    /**
     * 从当前城市所有网点信息中，取出网点数据
     */
    public Observable<R_ServicePoint> observePointById(int branchId) {
        // Served from cached city data when possible, so a branch added on the server may not be
        // found until the cache is refreshed.
        return observeCityPoints(false).map(data -> findPointById2(branchId, data));
    }

    /**
     * Linear search returning the first branch with a matching id; a null or empty list, or no
     * match, throws FailedException.
     */
    private static R_ServicePoint findPointById2(int branchId, R_CityData data) throws Exception {
        LogUtils.d("-->findPointById(" + branchId + ") Thread:" + Thread.currentThread().getName());
        List<R_ServicePoint> points = data.getBranchData();
        if (points != null && points.size() > 0) {
            LogUtils.d("-->findPointById(" + branchId + ") points.size:" + points.size());
            for (R_ServicePoint point : points) {
                if (point.getBranchId() == branchId) {
                    return point;
                }
            }
        } else {
            LogUtils.d("-->findPointById(" + branchId + ") points.size:0");
        }
        throw new FailedException("没有找到网点");
    }

    private List<R_ServicePoint> findPointsNearTour(boolean hasCar, R_CityData data) throws Exception {
        // Centre is the selected tour spot's GPS, so a tour spot must be selected; points strictly
        // nearer than 3000 are kept by filterPointsWithinDistance.
        return filterPointsWithinDistance(data.getBranchData(), new XPoint(selectedTourPoint.getGps()), 3000D, hasCar);
    }

    /**
     * Returns a new object filled with the selection's data, so callers cannot change the shared
     * selection through it.
     */
    public static R_ServicePoint getSelectedServicePoint() {
        R_ServicePoint point = new R_ServicePoint();
        point.setData(selectedServicePoint);
        return point;
    }

    /**
     * Copies the given point's data into the shared object instead of storing the reference, so
     * later changes to point do not leak into the selection.
     */
    public static void setSelectedServicePoint(R_ServicePoint point) {
        selectedServicePoint.setData(point);
    }

    public static int getSelectedBranchId() {
        return selectedServicePoint.getBranchId();
    }

    /**
     * Dereferences selectedChargePoint directly, so it needs hasChargePoint to be true first.
     */
    public static int getSelectedChargerStationId() {
        return selectedChargePoint.getChargerStationId();
    }

    public static void setSelectedReturnPoint(R_ServicePoint point) {
        selectedReturnPoint.setData(point);
    }

    public static int getSelectedReturnBranchId() {
        return selectedReturnPoint.getBranchId();
    }

    /**
     * Keeps points whose distance from centerPoint is strictly below the limit; org points are
     * skipped when hasCar is false, and a null or empty input gives an empty list.
     */
    @NonNull
    private List<R_ServicePoint> filterPointsWithinDistance(List<R_ServicePoint> points, XPoint centerPoint, double distance, boolean hasCar) {
        List<R_ServicePoint> result = new ArrayList<>();
        if (points != null && points.size() > 0) {
            XPoint currentPoint = new XPoint();
            for (R_ServicePoint point : points) {
                if (point.isOrg() && !hasCar) {
                    continue;
                }
                currentPoint.setGPS(point.getGps());
                if (DistanceUtils.getDistance(currentPoint, centerPoint) < distance) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    /**
     * Keeps branches with at least one spare car and throws FailedException when none qualify, so
     * subscribers get an error instead of an empty list.
     */
    @NonNull
    private static List<R_ServicePoint> filterPointsWithCars(R_CityData data) throws Exception {
        LogUtils.d("-->getHasCarServicePoints() Thread:" + Thread.currentThread().getName());
        List<R_ServicePoint> points = data.getBranchData();
        List<R_ServicePoint> result = new ArrayList<>();

        if (points != null && points.size() > 0) {
            for (R_ServicePoint point : points) {
                if (point.getLeisureCarNum() > 0) {
                    result.add(point);
                }
            }
        }
        if (result.size() <= 0) {
            throw new FailedException("未找到有车网点");
        }
        return result;
    }

    /**
     * A charge point counts as chosen only when it is non-null and has a station id above zero.
     */
    public static boolean hasChargePoint() {
        return selectedChargePoint != null && selectedChargePoint.getChargerStationId() > 0;
    }

    /**
     * 已经选择服务点
     *
     * @return {@code true}:选择了<br>{@code false}:没有选择
     */
    public static boolean hasServicePoint() {
        // The shared object is never null, so a branch id above zero is the only sign that a
        // service point has been chosen.
        return selectedServicePoint.getBranchId() > 0;
    }

    public static boolean hasReturnPoint() {
        return selectedReturnPoint.getBranchId() > 0;

    }

    public static boolean hasTourPoint() {
        return selectedTourPoint != null && selectedTourPoint.getBranchId() > 0;
    }

    /**
     * Point info counts as present only with a non-empty GPS string, not merely a non-null object.
     */
    public static boolean hasPointInfo() {
        return selectedPointInfo != null && !StringUtils.isEmptyString(selectedPointInfo.getGps());

    }

    /**
     * 保存还车网点
     */
    public void setReturnPoints(int code, R_ReturnPoints points) {
        // The static list is cleared first, so an empty reply leaves no stale return branches
        // behind.
        returnServicePoints.clear();

        // An empty or null reply also resets the team name and GPS and evicts the cache entry for
        // this city and code.
        if (points == null || points.isEmpty()) {
            returnTeamShowName = "";
            returnTeamGps = "";
            cache.remove("return_service_points_" + currentCity.getCityCode() + code);
        } else {
            returnTeamShowName = points.getReturnTeamShowName();
            returnTeamGps = points.getTeamGps();
            returnServicePoints.addAll(points.getBranchInfo());
            // Key is the prefix, city code and code joined with no separator, for example city
            // 0571 with code 2 gives return_service_points_05712.
            cache.put("return_service_points_" + currentCity.getCityCode() + code, points);
        }
    }

    /**
     * 开关是否打开
     *
     * @return {@code true}:值为 "on" 或 "1"
     */
    public static boolean isSwitchOn(String value) {
        // Case-sensitive match: only "on" or "1" give true, so "ON", "true" and an empty or null
        // value all give false.
        if (StringUtils.isEmptyString(value)) {
            return false;
        }
        if ("on".equals(value) || "1".equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 开关是否未关闭
     *
     * @return {@code true}:未关闭<br>{@code false}:值为 "0" 或 "off"
     */
    public static boolean isSwitchNotOff(String value) {
        // The inverse default of isSwitchOn: empty or null gives true, and only exact "0" or "off"
        // give false.
        if (StringUtils.isEmptyString(value)) {
            return true;
        }
        if ("0".equals(value) || "off".equals(value)) {
            return false;
        }
        return true;
    }

    /**
     * 锁列表去重
     */
    public Observable<List<R_Lock>> observeLockList() {
        // Wraps RunningConstant.lockList so the removal of duplicates runs inside the stream when
        // it is subscribed.
        return Observable.just(RunningConstant.lockList)
                .map(ll -> distinctLocks(ll));
    }

    /**
     * Keeps the first lock for each lockNo and keeps input order; for example locks A1, B2, A3,
     * where the letter is the lockNo, give A1, B2. Each lock is compared against every one already
     * kept.
     */
    private static List<R_Lock> distinctLocks(List<R_Lock> ll) throws Exception {
        List<R_Lock> newList = new ArrayList<>();

        for (R_Lock lock : ll) {
            if (newList.size() <= 0) {
                newList.add(lock);
                continue;
            }

            boolean isOk = false;
            for (R_Lock oldLock : newList) {
                if (oldLock.getLockNo().equals(lock.getLockNo())) {
                    isOk = true;
                }
            }
            if (!isOk) {
                newList.add(lock);
            }
        }
        return newList;
    }

    /**
     * 锁信息
     *
     * @return 全部锁位置信息
     */
    public Observable<List<R_LockPoint>> observeLockPoints() {
        // Same pattern as observeCities: a non-empty cached list is served with no refresh option.
        List<R_LockPoint> lockList = (List<R_LockPoint>) cache.get("lock_points");

        if (lockList != null && lockList.size() > 0) {
            return Observable.just(lockList);
        }

        return http.getData2("v206/order/velnovan_query_all_lock_list_service").map(result -> parseLockPoints(result));
    }

    /**
     * A success with no locks removes the cached list and then throws HttpResultException, the
     * same as a failed call.
     */
    private static List<R_LockPoint> parseLockPoints(Result result) throws Exception {
        if (result.isSuccess()) {
            List<R_LockPoint> lockPointList = result.getContentArrayResult(R_LockPoint.class);
            if (lockPointList != null && lockPointList.size() > 0) {
                cache.put("lock_points", lockPointList);
                return lockPointList;
            } else {
                cache.remove("lock_points");
            }
        }
        throw new HttpResultException(result);
    }

    public Observable<R_LockPoint> observeLockPointById(int branchId) {
        return observeLockPoints().map(lockList -> findLockPointById(branchId, lockList));
    }

    /**
     * Linear search for the first lock point with the given branch id; no match, or an empty list,
     * gives FailedException.
     */
    private static R_LockPoint findLockPointById(int branchId, List<R_LockPoint> lockList) throws Exception {
        if (lockList != null && lockList.size() > 0) {
            for (R_LockPoint lockPoint : lockList) {
                if (lockPoint.getBranchId() == branchId) {
                    return lockPoint;
                }
            }
        }
        throw new FailedException("没有找到对应网点");
    }

    /**
     * 系统参数
     */
    public Observable<R_SysParam> observeSysParam(String key) {
        // An empty key emits a blank R_SysParam at once, with no cache read or request.
        if (StringUtils.isEmptyString(key)) {
            return Observable.just(new R_SysParam());
        }
        R_SysParam sysParam = (R_SysParam) cache.get(key);
        if (sysParam != null && sysParam.hasValue()) {
            return Observable.just(sysParam);
        }

        // The endpoint returns every system parameter, not only the one asked for; parseSysParam
        // picks the wanted key out of the list.
        return http.getData2("v206/home/velnovan_query_sys_param_service").map(result -> parseSysParam(key, result));
    }

    /**
     * Saves the whole list to DataDB, then caches entries in order until the wanted key is met.
     * Entries after the match are not put into memory on this call, though they are in the
     * database.
     */
    private static R_SysParam parseSysParam(String key, Result result) throws Exception {
        LogUtils.d("-->getPhoneNumber() Thread:" + Thread.currentThread().getName());
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        List<R_SysParam> sysParamList = result.getContentArrayResult(R_SysParam.class);
        if (sysParamList != null && sysParamList.size() > 0) {
            R_SysParam keySysParam = null;
            DataDB.getInstance().saveOrUpdate(sysParamList);

            for (R_SysParam sysParam : sysParamList) {
                if (StringUtils.isEmptyString(sysParam.getParamKey())) {
                    continue;
                }
                cache.put(sysParam.getParamKey(), sysParam);
                // The loop stops at the first entry whose key matches; a match without a value
                // still ends in FailedException below.
                if (key.equals(sysParam.getParamKey())) {
                    keySysParam = sysParam;
                    break;
                }
            }
            if (keySysParam != null && keySysParam.hasValue()) {
                return keySysParam;
            }
        }
        throw new FailedException("没有找到参数");
    }

    /**
     * 系统参数值，先查缓存，再查数据库
     */
    public String getSysParamValue(String key) {
        return getSysParamValue(key, "");
    }

    /**
     * Three steps: the memory entry if it has a value, then the DataDB row whose id is the key,
     * then defaultValue. A database row is returned even if its value is empty.
     */
    public String getSysParamValue(String key, String defaultValue) {
        R_SysParam sysParam = (R_SysParam) cache.get(key);
        if (sysParam != null && sysParam.hasValue()) {
            return sysParam.getParamValue();
        }
        R_SysParam dbSysParam = DataDB.getInstance().findById(R_SysParam.class, key);
        if (dbSysParam != null) {
            return dbSysParam.getParamValue();
        }
        return defaultValue;
    }

    /**
     * 红包活动
     */
    public Observable<R_HBInfo> observeHBInfo(String cityCode) {
        // An empty city code emits an empty R_HBInfo and leaves redPacketAvailable unchanged.
        if (StringUtils.isEmptyString(cityCode)) {
            return Observable.just(new R_HBInfo());
        }
        redPacketAvailable = false;
        return http.getDataWithParams("v215/home/velnovan_red_packet_task_open_service", new S_CityCode(cityCode)).map(result -> parseHBInfo(result));
    }

    private static R_HBInfo parseHBInfo(Result result) throws Exception {
        LogUtils.d("-->getHBJobData() Thread:" + Thread.currentThread().getName());
        if (result.isSuccess()) {
            R_HBInfo hbInfo = result.getContentResult(R_HBInfo.class);
            // The activity counts only when its end time, in milliseconds, is later than the
            // current system time; an expired one throws HttpResultException even on success.
            if (hbInfo != null && hbInfo.getEndTimeStamp() > System.currentTimeMillis()) {
                return hbInfo;
            }
        }
        throw new HttpResultException(result);
    }

    /**
     * Glide downloads the file only, with no decoding; when it is ready, the URL-to-path pair is
     * stored so getIconFile can find it by URL.
     */
    public void downloadIcon(@NonNull final String iconUrl) {
        Glide.with(x.app())
                .downloadOnly()
                .load(iconUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The absolute path of Glide's cached file is saved under the icon URL as
                        // key.
                        saveCacheValue(iconUrl, resource.getAbsolutePath());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Writes to memory and to SharedPreferences, so the path outlives a restart and getIconFile
     * can fall back to preferences.
     */
    public void saveCacheValue(@NonNull String url, String path) {
        cache.put(url, path);
        SPStaticUtils.put(url, path);
    }
    /**
     * 查询网点详情
     *
     * @return 指定网点信息
     */
    public Observable<R_PointInfo> queryPointInfo(int branchId) {
        // No caching: each call requests the branch detail again, and FuncPointInfo turns the
        // result into an R_PointInfo.
        return http.getDataWithParams("v220/home/velnovan_query_branch_service", new S_BranchIdData(branchId)).map(new FuncPointInfo());
    }

    /**
     * 已选营地附近 3000 米内的服务点
     *
     * @return 营地附近的网点
     */
    public Observable<List<R_ServicePoint>> observePointsNearTour(boolean withCar) {
        // Uses cached city branches when present and needs a selected tour spot, whose GPS is the
        // centre of the search.
        return observeCityPoints(false).map(data -> findPointsNearTour(withCar, data));
    }

    /**
     * 切换地区保存区域码
     */
    public void setAreaCode(String areaCode) {
        // An empty code is ignored, so the last saved area code is kept.
        if (!StringUtils.isEmptyString(areaCode)) {
            cache.put("area_code", areaCode);
            SPStaticUtils.put("area_code", areaCode);
        }
    }

    /**
     * 获取当前区域码
     */
    public String getAreaCode() {
        String save = (String) cache.get("area_code");
        if (!StringUtils.isEmptyString(save)) {
            return save;
        } else {
            // On a memory miss the stored value is read from SharedPreferences and put in the
            // cache even when empty, then returned.
            save = SPStaticUtils.getString("area_code");
            cache.put("area_code", save);
            return save;
        }

    }

}
