// Stand-in for the backend: the table of endpoint path -> handler. Each handler reads the request's
// bizContent and the caller's state in Store and answers the bizContent the app parses (R_* beans).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.Store.Order;
import server.Store.PayLog;
import server.Store.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static server.Store.obj;
import static server.Store.yuan;

final class Api {

    final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Random random = new Random();

    Object handle(Req r) {
        store.expireBookings();
        Function<Req, Object> h = routes.get(r.path);
        if (h == null) throw new Fail(9, "接口不存在: " + r.path);
        return h.apply(r);
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    Api(Store store) {
        this.store = store;
        // start-up, home and map
        on("v206/home/velnovan_query_ad_service", r -> arr(store.list("ads")));
        on("v206/home/velnovan_query_reminder_service", this::reminders);
        on("v206/home/velnovan_query_sys_param_service", r -> sysParams());
        on("v206/home/velnovan_query_open_city_list_service", r -> arr(store.list("cities")));
        on("v206/order/velnovan_query_all_lock_list_service", r -> lockPoints());
        on("v206/home/velnovan_query_app_version_service", r -> appVersion(r));
        on("v206/home/velnovan_query_city_service_phone_service", r -> obj("phone", store.city(s(r, "cityCode")).getString("servicePhone"), "url", ""));
        on("v206/home/velnovan_query_dic_list_service", r -> dic(String.valueOf(i(r, "dicId"))));
        on("v206/home/velnovan_upload_operation_app_service", r -> record(r, "operation"));
        on("v227/home/velnovan_query_all_branch_by_city_code_service", r -> cityPoints(s(r, "cityCode")));
        on("v220/home/velnovan_query_branch_service", this::pointInfo);
        on("v206/home/velnovan_query_return_car_simple_branch_service", r -> returnPointInfo(i(r, "branchId")));
        on("v218/home/velnovan_nav_bar_service", r -> arr(store.list("tabs")));
        on("v218/home/velnovan_query_home_icon_service", this::homeIcons);
        on("v206/home/velnovan_upload_start_info_service", r -> record(r, "startInfo"));
        on("v223/home/velnovan_upload_feed_back_anchor_service", r -> record(r, "anchor"));
        on("v223/home/velnovan_home_popup_tips_service", this::homeTips);
        on("v215/home/velnovan_red_packet_task_open_service", r -> redPacket());
        on("v229/home/velnovan_first_car_violation_query_tips_service", this::violationTips);
        on("v225/home/velnovan_query_force_back_fee_msg_service", this::arrearsMessage);
        on("v229/home/velnovan_query_back_mny_list_service", this::arrearsList);
        on("v226/chargerStation/velnovan_query_charger_station_service", r -> chargeStations());
        on("v229/joyride/velnovan_joyride_query_scenic_by_city_service", this::scenicsByCity);
        on("v217/joyride/velnovan_joyride_query_scenic_info_service", this::scenicInfo);
        on("v217/joyride/velnovan_joyride_query_scenic_share_and_mark_service", this::scenicMark);
        // login and account
        on("v206/home/velnovan_customer_send_verification_code_service", this::sendCode);
        on("v209/home/velnovan_verify_vcode_service", this::verifyCode);
        on("v229/home/velnovan_customer_login_register_service", this::login);
        on("v229/customer/velnovan_query_customer_info_service", r -> store.userInfo(me(r)));
        on("v206/customer/velnovan_modify_customer_headimg_service", r -> set(r, "headImg", s(r, "fileURL")));
        on("v206/customer/velnovan_modify_customer_nick_name_service", r -> set(r, "nickName", s(r, "nickName")));
        on("v206/customer/velnovan_modify_customer_sex_service", r -> set(r, "sex", s(r, "sex")));
        on("v229/customer/velnovan_customer_personalize_service", r -> set(r, "isPersonalizeRecommend", i(r, "personalizeValue")));
        on("v206/customer/velnovan_customer_feedback_service", this::feedback);
        on("v218/customer/velnovan_customer_refund_desposit_feed_back_service", this::feedback);
        on("v223/customer/velnovan_customer_direct_modify_phone_service", this::directModifyPhone);
        on("v223/customer/velnovan_customer_data_check_service", this::dataCheck);
        on("v223/customer/velnovan_customer_replace_phone_service", this::replacePhone);
        on("v209/customer/velnovan_customer_query_replace_phone_result_service", this::replacePhoneResult);
        // identity and organisations
        on("v206/file/velnovan_file_update_service", this::upload);
        on("v229/customer/velnovan_customer_query_audit_result_service", this::auditResult);
        on("v223/customer/velnovan_customer_identity_check_service", this::identityCheck);
        on("v221/customer/velnovan_customer_submit_id_card_info_service", this::submitIdCard);
        on("v229/customer/velnovan_customer_submit_driver_card_info_service", this::submitDriverCard);
        on("v213/customer/velnovan_customer_modify_driver_info_service", this::modifyDriverInfo);
        on("v211/customer/velnovan_customer_team_info_list_service", r -> teams());
        on("v211/customer/velnovan_customer_team_authentication_service", this::teamAuth);
        on("v214/customer/velnovan_customer_query_enterprise_info_service", this::enterpriseInfo);
        on("v227/governmentEnterprise/velnovan_query_government_enterprise_service", r -> organization(s(r, "code")));
        on("v227/governmentEnterprise/velnovan_query_government_enterprise_apply_service", this::organizationApply);
        // money: balance, deposit, coupons, cards, arrears
        on("v223/customer/velnovan_customer_balance_unified_order_service", this::topUp);
        on("v206/customer/velnovan_query_deposit_quota_service", r -> obj("mny", store.seed.getIntValue("depositMny")));
        on("v223/customer/velnovan_customer_deposit_unified_order_service", this::payDeposit);
        on("v206/customer/velnovan_customer_deposit_is_pay_service", r -> isPay("02".equals(me(r).info.getString("moneyStatus"))));
        on("v225/customer/velnovan_customer_refund_deposit_before_check_service", r -> refundCheck(me(r)));
        on("v206/customer/velnovan_customer_deposit_refund_service", this::refundDeposit);
        on("v206/customer/velnovan_customer_deposit_refund_cancel_service", this::cancelRefund);
        on("v221/customer/velnovan_customer_submit_alipay_account_service", r -> set(r, "alipayAccount", s(r, "alipayNo")));
        on("v206/customer/velnovan_query_customer_money_info_list_service", this::moneyItems);
        on("v216/customer/velnovan_query_customer_coupon_service", this::couponList);
        on("v209/customer/velnovan_customer_exchange_coupon_service", this::exchangeCoupon);
        on("v218/privilegeCar/velnovan_customer_privilege_card_list_service", this::cardList);
        on("v229/order/velnovan_order_back_pay_service", this::payArrears);
        on("v215/shopCoupon/velnovan_shop_coupon_query_pay_result_service", r -> {
            me(r);
            PayLog l = store.payLogs.get(i(r, "orderId"));
            return isPay(l != null && l.paid);
        });
        // violations
        on("v206/customer/velnovan_query_customer_traffic_violation_list_service", this::violationList);
        on("v213/customer/velnovan_customer_query_traffic_violation_detail_service", this::violationDetail);
        on("v206/customer/velnovan_customer_traffic_violation_dispose_service", this::violationDispose);
        // booking
        on("v206/customer/velnovan_branch_car_notify_service", this::carNotify);
        on("v206/customer/velnovan_branch_car_cancel_notify_service", this::cancelCarNotify);
        on("v227/control/velnovan_immediate_car_check_service", this::carCheck);
        on("v229/control/velnovan_query_cost_package_list_service", r -> prices(store.car(i(r, "carId"))));
        on("v229/control/velnovan_select_rent_day_service", r -> dayPackage(store.car(i(r, "carId")), i(r, "day")));
        on("v220/order/velnovan_parking_fee_information_service", this::parkingFeeTips);
        on("v225/control/velnovan_query_return_car_branch_service", this::returnPoints);
        on("v206/control/velnovan_query_return_car_city_list_service", this::returnCities);
        on("v224/control/velnovan_time_package_rental_appointment_info_service", this::bookingPreview);
        on("v227/control/velnovan_customer_appointment_car_service", r -> book(r, false));
        on("v229/control/velnovan_long_rent_customer_appointment_service", r -> book(r, true));
        on("v229/control/velnovan_long_rent_customer_order_pay_confim_service", this::prepayConfirm);
        on("v223/control/velnovan_long_rent_customer_order_pay_detail_service", this::prepayDetail);
        on("v229/control/velnovan_long_order_choose_coupon_service", this::prepayChooseCoupon);
        on("v229/control/velnovan_long_rent_customer_order_pay_service", this::prepay);
        on("v219/order/velnovan_long_rent_order_is_pay_service", r -> {
            Order o = order(r, me(r));
            return isPay(o.prepaid >= o.prepaidDue);
        });
        on("v229/control/velnovan_query_customer_current_order_service", this::currentOrder);
        on("v221/control/velnovan_cancel_order_label_service", r -> reasons("请选择取消原因", "cancel"));
        on("v219/control/velnovan_customer_cancel_appointment_car_service", this::cancelBooking);
        on("v213/control/velnovan_customer_query_park_info_evaluate_service", this::parkInfo);
        on("v213/control/velnovan_customer_park_info_evaluate_service", r -> {
            order(r, me(r)).parkEvaluate = s(r, "evaluate");
            return null;
        });
        // using the car
        on("v225/order/velnovan_query_former_info_service", this::formerUser);
        on("v225/order/velnovan_query_former_info_submit_service", r -> report(r, "former"));
        on("v222/control/velnovan_customer_take_car_service", this::takeCar);
        on("v229/control/velnovan_customer_open_door_service", r -> control(r, "open"));
        on("v229/control/velnovan_customer_close_door_service", r -> control(r, "close"));
        on("v229/control/velnovan_customer_whistle_find_car_service", r -> control(r, "whistle"));
        on("v229/control/velnovan_query_use_car_common_issue_service", this::commonIssues);
        on("v229/control/velnovan_customer_check_car_location_service", this::checkCarLocation);
        on("v223/order/velnovan_customer_order_report_service", r -> report(r, "report"));
        on("v223/order/velnovan_customer_order_report_list_service", this::reportList);
        on("v218/order/velnovan_submit_to_maintenance_evaluate_service", r -> report(r, "maintenance"));
        on("v220/order/velnovan_parking_fee_reimburse_details_service", this::parkingFeeInfo);
        on("v220/order/velnovan_parking_fee_reimburse_submit_service", this::parkingFeeSubmit);
        on("v206/order/velnovan_customer_start_charge_service", this::startCharge);
        on("v206/order/velnovan_customer_charge_status_service", this::chargeStatus);
        on("v206/order/velnovan_customer_stop_charge_service", this::stopCharge);
        on("v206/order/velnovan_charge_photograph_confirm_service", r -> report(r, "charge"));
        // renewal
        on("v225/renewal/velnovan_time_rental_order_renewal_submit_service", r -> renew(r, false));
        on("v224/renewal/velnovan_long_renewal_submit_service", r -> renew(r, true));
        on("v225/renewal/velnovan_select_renewal_rent_day_service", r -> dayPackage(store.cars.get(order(r, me(r)).carId), i(r, "days")));
        on("v225/renewal/velnovan_renewal_order_confirm_pay_service", r -> renewalCost(r, false));
        on("v224/renewal/velnovan_long_renewal_order_pay_detail_service", r -> renewalCost(r, true));
        on("v223/renewal/velnovan_query_renewal_order_coupon_service", r -> usableCoupons(me(r), renewal(r, me(r)).mny));
        on("v225/renewal/velnovan_renewal_order_choose_coupon_service", this::renewalChooseCoupon);
        on("v225/renewal/velnovan_renewal_unified_order_service", this::payRenewal);
        on("v224/renewal/velnovan_long_renewal_unified_order_service", this::payRenewal);
        on("v223/renewal/velnovan_long_rent_order_renewal_is_pay_service", r -> {
            me(r);
            PayLog l = store.payLogs.get(i(r, "payLogId"));
            return isPay(l != null && l.paid);
        });
        // returning
        on("v214/control/velnovan_customer_modify_return_car_branch_service", this::modifyReturnPoint);
        on("v220/control/velnovan_customer_query_return_branch_park_num_service", this::parkNumNeeded);
        on("v229/control/velnovan_customer_return_car_service", r -> returnCar(r, false));
        on("v206/control/velnovan_customer_coerce_return_car_service", r -> returnCar(r, true));
        // paying an order
        on("v229/order/velnovan_time_rental_order_confirm_pay_service", r -> store.billInfo(order(r, me(r))));
        on("v229/order/velnovan_time_rental_order_switch_cost_rule_service", this::switchCostRule);
        on("v229/control/velnovan_query_order_coupon_service", r -> usableCoupons(me(r), due(order(r, me(r)))));
        on("v219/order/velnovan_order_privilege_card_list_service", r -> validCards(me(r)));
        on("v229/control/velnovan_order_choose_coupon_service", this::orderChooseCoupon);
        on("v223/order/velnovan_query_ant_credit_code_service", this::instalments);
        on("v229/order/velnovan_time_rental_unified_order_service", this::payOrder);
        on("v223/order/velnovan_time_rental_order_is_pay_service", r -> isPay(order(r, me(r)).status.equals("08")));
        // orders, evaluation
        on("v224/order/velnovan_time_rental_order_list_service", this::orderList);
        on("v229/order/velnovan_time_rental_order_detail_service", r -> store.orderDetail(order(r, me(r))));
        on("v209/order/velnovan_time_rental_order_share_service", this::share);
        on("v208/order/velnovan_query_return_car_face_back_label_service", r -> evaluateLabels());
        on("v214/order/velnovan_return_car_face_back_submit_service", this::evaluate);
        on("v221/control/warm_car_free_return_car_label_service", r -> reasons("请告诉我们原因", "freeReturn"));
        on("v221/control/warm_car_free_return_car_feedback_service", this::freeReturnFeedback);
    }

    // ---- request helpers ----

    private static int i(Req r, String key) {
        return r.biz.getIntValue(key);
    }

    private static String s(Req r, String key) {
        String v = r.biz.getString(key);
        return v == null ? "" : v;
    }

    /** The caller, or null when the request names nobody. Bare calls (no envelope) are taken as the last caller's. */
    private User opt(Req r) {
        User u;
        if (r.enveloped) {
            String session = r.env.getString("session");
            u = session == null || session.isEmpty() ? null : store.sessions.get(session);
        } else {
            u = store.lastUser;
        }
        if (u != null) {
            r.customerId = u.id;
            store.lastUser = u;
        }
        return u;
    }

    /** The caller; answers 1021 (session invalid) when there is none. */
    private User me(Req r) {
        User u = opt(r);
        if (u == null) throw new Fail(1021, "登录已失效,请重新登录");
        return u;
    }

    /** The order named by bizContent.orderId (or by one of its pay logs' ids), else the caller's current, else unpaid order. */
    private Order order(Req r, User u) {
        int id = i(r, "orderId");
        if (id > 0) {
            PayLog l = store.payLogs.get(id); // the app's day-renewal screens leave the renewal's payLogId where the order id is read
            Order o = store.orders.get(l == null ? id : l.orderId);
            if (o == null || o.userId != u.id) throw new Fail(1014, "无此订单存在");
            return o;
        }
        Order o = store.current(u);
        if (o == null) o = store.unpaid(u);
        if (o == null) throw new Fail(1030, "此订单已结束");
        return o;
    }

    private Object set(Req r, String key, Object value) {
        me(r).info.put(key, value);
        return null;
    }

    private static JSONArray arr(List<?> items) {
        JSONArray a = new JSONArray();
        a.addAll(items);
        return a;
    }

    private static JSONObject isPay(boolean paid) {
        return obj("isPay", paid ? "1" : "0");
    }

    private static <T> JSONArray page(Req r, List<T> all) {
        int size = i(r, "size") > 0 ? i(r, "size") : 10, page = Math.max(1, i(r, "page"));
        JSONArray rows = new JSONArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) rows.add(all.get(k));
        return rows;
    }

    private String checkCode(String phone, String code) {
        String sent = store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail(1011, "验证码错误");
        return sent;
    }

    // ---- start-up, home and map ----

    private Object reminders(Req r) {
        User u = opt(r);
        JSONArray out = new JSONArray();
        if (u == null) return out;
        if (store.unpaid(u) != null)
            out.add(obj("id", 1, "reminderName", "待支付订单", "reminderContent", "您有一笔订单尚未支付", "reminderLink", "/order/orderList", "hasId", "0"));
        if (u.arrears.stream().anyMatch(a -> "0".equals(a.getString("isPay"))))
            out.add(obj("id", 2, "reminderName", "待缴费用", "reminderContent", "您有未支付的费用", "reminderLink", "/order/arrearsList", "hasId", "0"));
        if (!"06".equals(u.info.getString("certificationStatus")))
            out.add(obj("id", 3, "reminderName", "实名认证", "reminderContent", "完成身份证和驾驶证认证后即可用车", "reminderLink", "/main/authentication", "hasId", "0"));
        return out;
    }

    private Object sysParams() {
        JSONArray out = new JSONArray();
        JSONObject params = store.seed.getJSONObject("sysParams");
        for (String key : params.keySet()) out.add(obj("paramKey", key, "paramValue", params.getString(key), "title", key));
        return out;
    }

    private Object lockPoints() {
        JSONArray out = new JSONArray();
        for (JSONObject p : store.points.values()) {
            JSONArray locks = p.getJSONArray("locks");
            if (locks != null && !locks.isEmpty())
                out.add(obj("branchId", p.getIntValue("branchId"), "branchName", p.getString("branchName"),
                        "branchAddress", p.getString("branchAddress"), "branchGPS", p.getString("gps"), "lockList", locks));
        }
        return out;
    }

    private Object appVersion(Req r) {
        JSONObject v = (JSONObject) store.seed.getJSONObject("appVersion").clone();
        v.put("category", s(r, "category"));
        return v;
    }

    private Object dic(String dicId) {
        JSONArray out = new JSONArray();
        int sort = 0;
        for (Object item : store.seed.getJSONObject("dics").getJSONArray(dicId) == null ? new JSONArray() : store.seed.getJSONObject("dics").getJSONArray(dicId))
            out.add(obj("code", String.format("%02d", ++sort), "msg", item, "sort", sort));
        return out;
    }

    private Object reasons(String text, String dicId) {
        JSONArray contents = new JSONArray();
        for (Object item : (JSONArray) dic(dicId)) {
            JSONObject d = (JSONObject) item;
            contents.add(obj("code", "其他".equals(d.getString("msg")) ? "99" : d.getString("code"), "content", d.getString("msg"), "sort", d.getIntValue("sort")));
        }
        return obj("text", text, "isPhoto", "0", "contents", contents);
    }

    /** Reports the app sends (operations, the first location, page stays): kept with the caller, answered empty. */
    private Object record(Req r, String type) {
        User u = opt(r);
        store.feedback.add(obj("type", type, "customerId", u == null ? 0 : u.id, "data", r.biz, "time", System.currentTimeMillis()));
        return null;
    }

    /** R_HomeIcon: the two home buttons ({link, picUrl}) of the city, none when the seed has none. */
    private Object homeIcons(Req r) {
        JSONObject icons = store.seed.getJSONObject("homeIcons");
        JSONObject city = icons == null ? null : icons.getJSONObject(s(r, "cityCode"));
        return city == null ? new JSONObject() : city;
    }

    private Object cityPoints(String cityCode) {
        JSONArray branches = new JSONArray();
        for (JSONObject p : store.points.values())
            if (p.getString("cityCode").equals(cityCode)) branches.add(store.servicePoint(p));
        return obj("branchData", branches, "polyBranchData", new JSONArray());
    }

    private Object pointInfo(Req r) {
        User u = opt(r);
        int branchId = i(r, "branchId");
        JSONObject o = store.pointBase(store.point(branchId));
        o.put("cars", store.freeCars(branchId));
        o.put("fenceType", "01");
        o.put("fencePoints", new JSONArray());
        o.put("isReward", "0");
        o.put("needParkingfees", store.point(branchId).getString("parkingTips") == null ? "0" : "1");
        o.put("notifyId", 0);
        if (u != null) for (JSONObject n : u.notifies)
            if (n.getIntValue("branchId") == branchId) o.putAll(n);
        return o;
    }

    private Object returnPointInfo(int branchId) {
        JSONObject o = store.pointBase(store.point(branchId));
        o.put("chargeLotNum", o.getIntValue("chargeLotNum"));
        o.put("parkLotNum", o.getIntValue("parkLotNum"));
        o.put("fenceType", "01");
        o.put("fencePoints", new JSONArray());
        return o;
    }

    private Object homeTips(Req r) {
        User u = opt(r);
        if (u != null && store.unpaid(u) != null)
            return obj("isPic", "0", "tipText", "您有一笔订单尚未支付", "tipText2", "去支付", "actionType", "86", "url", "/order/orderList");
        if (u != null && !"06".equals(u.info.getString("certificationStatus")))
            return obj("isPic", "0", "tipText", "完成实名认证即可用车", "tipText2", "去认证", "actionType", "05", "url", "/main/authentication");
        return obj("isPic", "0", "tipText", "", "tipText2", "", "actionType", "", "url", "");
    }

    /** Metres between two "lat,lng" points. */
    static double metres(double lat1, double lng1, String gps) {
        String[] g = gps.split(",");
        double lat2 = Math.toRadians(Double.parseDouble(g[0])), lng2 = Math.toRadians(Double.parseDouble(g[1]));
        double a = Math.toRadians(lat1), b = Math.toRadians(lng1);
        double h = Math.pow(Math.sin((lat2 - a) / 2), 2) + Math.cos(a) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - b) / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private Object redPacket() {
        JSONObject hb = store.seed.getJSONObject("redPacket");
        if (hb == null) return obj("isRedPacket", "0", "startTimeStamp", 0, "endTimeStamp", 0, "url", "");
        long start = store.startedAt;
        return obj("isRedPacket", "1", "startTimeStamp", start, "endTimeStamp", start + hb.getIntValue("days") * 86_400_000L, "url", hb.getString("url"));
    }

    private Object violationTips(Req r) {
        User u = opt(r);
        long open = u == null ? 0 : u.violations.stream().filter(v -> "01".equals(v.getString("trafficVolationStatus"))).count();
        return obj("num", open, "showClose", 1, "tipsText", open > 0 ? "您有" + open + "条违章待处理" : "", "url", "/order/illegalList");
    }

    private Object arrearsMessage(Req r) {
        User u = opt(r);
        int owed = u == null ? 0 : u.arrears.stream().filter(a -> "0".equals(a.getString("isPay"))).mapToInt(a -> a.getIntValue("mny")).sum();
        return obj("message", owed > 0 ? "您有" + yuan(owed) + "元费用待支付" : "", "force", "0");
    }

    private Object arrearsList(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject a : me(r).arrears) if ("0".equals(a.getString("isPay"))) out.add(a);
        return out;
    }

    private Object chargeStations() {
        JSONArray out = new JSONArray();
        for (JSONObject st : store.list("chargeStations")) {
            JSONObject o = (JSONObject) st.clone();
            o.remove("chargers");
            out.add(o);
        }
        return out;
    }

    private List<JSONObject> scenics(String cityCode) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject sc : store.list("scenics")) if (cityCode == null || sc.getString("cityCode").equals(cityCode)) out.add(sc);
        return out;
    }

    private JSONObject scenic(JSONObject sc, User u) {
        JSONObject o = (JSONObject) sc.clone();
        o.remove("pictures");
        o.remove("describeDetail");
        o.put("branchState", u != null && u.redeemed.contains("scenic:" + sc.getIntValue("branchId")) ? "1" : "0");
        return o;
    }

    private Object scenicsByCity(Req r) {
        User u = opt(r);
        JSONArray points = new JSONArray();
        for (JSONObject sc : scenics(s(r, "cityCode"))) points.add(scenic(sc, u));
        JSONObject tour = store.seed.getJSONObject("tour");
        JSONObject o = tour == null ? new JSONObject(true) : (JSONObject) tour.clone();
        o.put("branchData", points);
        return o;
    }

    private Object scenicInfo(Req r) {
        User u = opt(r);
        for (JSONObject sc : scenics(null)) {
            if (sc.getIntValue("branchId") != i(r, "branchId")) continue;
            JSONObject o = scenic(sc, u);
            JSONArray pics = new JSONArray();
            for (Object url : sc.getJSONArray("pictures") == null ? new JSONArray() : sc.getJSONArray("pictures")) pics.add(obj("url", url));
            o.put("pictures", pics);
            o.put("describeDetail", sc.getString("describeDetail"));
            JSONArray rec = new JSONArray();
            for (JSONObject other : scenics(sc.getString("cityCode")))
                if (other != sc) rec.add(obj("branchId", other.getIntValue("branchId"), "branchName", other.getString("branchName"), "branchType", "01", "icon", other.getString("iconColour")));
            o.put("recommendPonits", rec);
            return o;
        }
        throw new Fail(1064, "景点不存在");
    }

    /** Check-in at the scenic point nearest to the marked position. */
    private Object scenicMark(Req r) {
        User u = me(r);
        double lat = r.biz.getDoubleValue("markLatitude"), lng = r.biz.getDoubleValue("markLongitude");
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JSONObject sc : scenics(null)) {
            String[] g = sc.getString("gps").split(",");
            double d = Math.pow(Double.parseDouble(g[0]) - lat, 2) + Math.pow(Double.parseDouble(g[1]) - lng, 2);
            if (d < bestD) {
                bestD = d;
                best = sc;
            }
        }
        if (best == null) throw new Fail(1064, "附近没有景点");
        if (!u.redeemed.contains("scenic:" + best.getIntValue("branchId"))) u.redeemed.add("scenic:" + best.getIntValue("branchId"));
        return null;
    }

    // ---- login and account ----

    private Object sendCode(Req r) {
        String phone = s(r, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(1064, "手机号码不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.smsCodes.put(phone, code);
        BackendServer.log("sms to " + phone + ("02".equals(s(r, "type")) ? " (voice)" : "") + ": code " + code);
        return null;
    }

    private Object verifyCode(Req r) {
        String phone = s(r, "phone");
        if (phone.isEmpty()) phone = me(r).phone();
        checkCode(phone, s(r, "vCode"));
        return null;
    }

    private Object login(Req r) {
        String phone = s(r, "phone");
        checkCode(phone, s(r, "verificationCode"));
        store.smsCodes.remove(phone);
        User u = store.user(phone);
        if (!s(r, "cityCode").isEmpty()) u.info.put("cityCode", s(r, "cityCode"));
        store.newSession(u);
        r.customerId = u.id;
        store.lastUser = u;
        return store.userInfo(u);
    }

    private Object feedback(Req r) {
        User u = me(r);
        store.feedback.add(obj("type", r.path, "customerId", u.id, "data", r.biz, "time", System.currentTimeMillis()));
        return null;
    }

    private void movePhone(User u, String newPhone) {
        store.usersByPhone.remove(u.phone());
        u.info.put("phone", newPhone);
        store.usersByPhone.put(newPhone, u);
    }

    private Object directModifyPhone(Req r) {
        User u = me(r);
        String oldPhone = s(r, "oldPhone"), newPhone = s(r, "newPhone");
        if (!oldPhone.equals(u.phone())) throw new Fail(1064, "原手机号不正确");
        checkCode(oldPhone, s(r, "oldCode"));
        checkCode(newPhone, s(r, "newCode"));
        if (store.usersByPhone.containsKey(newPhone)) throw new Fail(1124, "该手机号已注册,请更换其他手机号");
        store.smsCodes.remove(oldPhone);
        store.smsCodes.remove(newPhone);
        movePhone(u, newPhone);
        store.sessions.remove(u.session);
        u.session = null;
        return null;
    }

    /** R_EditPhoneState: "" nothing submitted, "01" in review, "02" passed, "03" refused; a final result is told once. */
    private Object replacePhoneResult(Req r) {
        User u = me(r);
        String state = u.phoneAppeal;
        if (state.equals("02") || state.equals("03")) u.phoneAppeal = "";
        return obj("resultState", state, "resultMsg", state.equals("01") ? "您提交的资料正在审核中"
                : state.equals("02") ? "审核已通过" : state.equals("03") ? "审核未通过" : "");
    }

    private Object dataCheck(Req r) {
        User u = store.usersByPhone.get(s(r, "phone"));
        if (u == null || !s(r, "name").equals(u.info.getString("realName")) || !s(r, "cardNo").equalsIgnoreCase(u.info.getString("cardNo")))
            throw new Fail(1064, "身份信息与该手机号的实名信息不符");
        return null;
    }

    /** Phone change by appeal; the stand-in's review passes it at once. */
    private Object replacePhone(Req r) {
        User u = store.usersByPhone.get(s(r, "oldPhone"));
        String newPhone = s(r, "newPhone");
        if (u == null || !s(r, "cardNo").equalsIgnoreCase(u.info.getString("cardNo"))) throw new Fail(1064, "身份信息与原手机号不符");
        if (store.usersByPhone.containsKey(newPhone)) throw new Fail(1122, "新手机号已注册,请更换其他手机号");
        String sent = store.smsCodes.get(newPhone);
        if (sent == null || !sent.equals(s(r, "verificationCode"))) throw new Fail(1123, "验证码错误");
        store.smsCodes.remove(newPhone);
        u.phoneAppeal = "02";
        movePhone(u, newPhone);
        return null;
    }

    // ---- identity ----

    private Object upload(Req r) {
        opt(r);
        if (r.files.isEmpty()) throw new Fail(1020, "图片上传失败");
        JSONArray out = new JSONArray();
        String dir = s(r, "fileDir").replaceAll("[^A-Za-z0-9_]", "");
        for (byte[] file : r.files) {
            String name = (dir.isEmpty() ? "img" : dir) + "_" + store.id() + ".png";
            store.files.put(name, file);
            out.add(obj("fileURL", store.baseUrl + "files/" + name));
        }
        return out;
    }

    private Object auditResult(Req r) {
        User u = me(r);
        JSONObject o = obj("name", u.info.getString("realName"), "cardNo", u.info.getString("cardNo"),
                "driverArchivesNo", u.info.getString("driverArchivesNo"), "driverValidEndTime", u.info.getLongValue("driverValidEndTime"),
                "driverCardStartTime", u.info.getLongValue("driverCardStartTime"), "isIDCard", 1, "idAccessUrl", "", "driverAccessUrl", "");
        for (String step : new String[]{"idFront", "idBack", "idHandle", "idData", "driverFront", "driverBack", "driverElectronic"})
            o.put(step, u.audit.getOrDefault(step, obj("auditResult", "", "auditResultMsg", "", "fileURL", "")));
        return o;
    }

    private Object identityCheck(Req r) {
        User u = me(r);
        String cardNo = s(r, "cardNo");
        for (User other : store.usersByPhone.values())
            if (other != u && cardNo.equalsIgnoreCase(other.info.getString("cardNo")))
                return obj("result", "1", "isLimit", "0", "showChangePhone", "1", "msg", "该身份证已绑定其他手机号");
        if (cardNo.matches("\\d{17}[\\dXx]")) {
            int age = java.time.Year.now().getValue() - Integer.parseInt(cardNo.substring(6, 10));
            if (age < 18 || age > 70) return obj("result", "1", "isLimit", "1", "showChangePhone", "0", "msg", "年龄不符合租车要求");
        }
        return obj("result", "0", "isLimit", "0", "showChangePhone", "0", "msg", "");
    }

    private void passed(User u, String step, String url) {
        u.audit.put(step, obj("auditResult", "1", "auditResultMsg", "", "fileURL", url));
    }

    /** The stand-in's audit passes every submission at once: ID and licence both in -> "06". */
    private void certify(User u) {
        boolean id = u.audit.containsKey("idFront"), driver = u.audit.containsKey("driverFront");
        u.info.put("certificationStatus", id && driver ? "06" : id || driver ? "03" : "01");
    }

    private Object submitIdCard(Req r) {
        User u = me(r);
        if (s(r, "name").isEmpty() || s(r, "cardNo").isEmpty()) throw new Fail(1064, "请填写姓名和证件号码");
        u.info.put("realName", s(r, "name"));
        u.info.put("cardNo", s(r, "cardNo"));
        passed(u, "idFront", s(r, "fileURL1"));
        passed(u, "idBack", s(r, "fileURL2"));
        passed(u, "idHandle", s(r, "fileURL3"));
        passed(u, "idData", "");
        certify(u);
        return null;
    }

    private void driver(User u, Req r, String archives, long end) {
        if (archives.isEmpty() || end <= 0) throw new Fail(1064, "请填写驾驶证档案编号和有效期");
        if (end < System.currentTimeMillis()) throw new Fail(1064, "驾驶证已过期");
        u.info.put("driverArchivesNo", archives);
        u.info.put("driverValidEndTime", end);
        u.info.put("drivingLicenseEndDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end)));
    }

    private Object submitDriverCard(Req r) {
        User u = me(r);
        // A new user's licence goes in without archive number and dates (the app sends those of its audit record).
        if (!s(r, "driverArchivesNo").isEmpty() || r.biz.getLongValue("driverValidEndTime") > 0)
            driver(u, r, s(r, "driverArchivesNo"), r.biz.getLongValue("driverValidEndTime"));
        u.info.put("driverCardStartTime", r.biz.getLongValue("driverCardStartTime"));
        passed(u, "driverFront", s(r, "fileURL4"));
        passed(u, "driverBack", s(r, "fileURL5"));
        if (!s(r, "fileURL6").isEmpty()) passed(u, "driverElectronic", s(r, "fileURL6"));
        certify(u);
        return null;
    }

    private Object modifyDriverInfo(Req r) {
        User u = me(r);
        driver(u, r, s(r, "driverArchivesNo"), r.biz.getLongValue("driverValidEndTime"));
        passed(u, "driverFront", s(r, "fileURL1"));
        passed(u, "driverBack", s(r, "fileURL2"));
        u.info.put("isSubmitModifyDrivingInfo", "0");
        certify(u);
        return null;
    }

    private Object teams() {
        JSONArray out = new JSONArray();
        for (JSONObject t : store.list("teams")) out.add(obj("enterpriseId", t.getIntValue("enterpriseId"), "enterpriseName", t.getString("enterpriseName")));
        return out;
    }

    private Object teamAuth(Req r) {
        User u = me(r);
        if ("01".equals(u.info.getString("teamAuthStatus"))) throw new Fail(1064, "您的认证正在审核中");
        u.info.put("teamAuthStatus", "01");
        u.info.put("enterpriseName", s(r, "authName"));
        return null;
    }

    private Object enterpriseInfo(Req r) {
        User u = me(r);
        if (u.info.getString("teamAuthStatus").isEmpty()) throw new Fail(1064, "您尚未加入企业");
        for (JSONObject t : store.list("teams"))
            if (t.getString("enterpriseName").equals(u.info.getString("enterpriseName"))) return t;
        return obj("enterpriseName", u.info.getString("enterpriseName"), "enterpriseBalance", u.info.getIntValue("enterpriseBalance"),
                "enterpriseCity", "", "enterpriseType", "01");
    }

    private Object organization(String code) {
        for (JSONObject o : store.list("organizations")) if (o.getString("code").equalsIgnoreCase(code)) return o;
        return obj("organizationId", 0);
    }

    private Object organizationApply(Req r) {
        User u = me(r);
        for (JSONObject o : store.list("organizations")) {
            if (o.getIntValue("organizationId") != i(r, "organizationId")) continue;
            u.info.put("organizationCertificationStatus", "1");
            u.info.put("organizatonId", o.getIntValue("organizationId"));
            u.info.put("organizationName", o.getString("organizationName"));
            return null;
        }
        throw new Fail(1064, "未找到对应的政企");
    }

    // ---- money ----

    private Object topUp(Req r) {
        me(r);
        int money = i(r, "money");
        if (money <= 0) throw new Fail(1064, "请选择充值金额");
        if ("03".equals(s(r, "bankType"))) throw new Fail(1064, "请选择其他支付方式");
        // A top-up is paid by the payment provider's notice, which does not come here: the balance stays as it is.
        return store.payInfo(store.payLog("topup", 0, money).id, s(r, "bankType"));
    }

    private Object payDeposit(Req r) {
        User u = me(r);
        if ("02".equals(u.info.getString("moneyStatus"))) throw new Fail(1064, "您已缴纳保证金");
        int mny = store.seed.getIntValue("depositMny");
        if (store.pay(u, mny, s(r, "bankType"), "缴纳保证金")) {
            u.info.put("deposit", mny);
            u.info.put("moneyStatus", "02");
        }
        return store.payInfo(store.payLog("deposit", 0, mny).id, s(r, "bankType"));
    }

    private JSONObject refundCheck(User u) {
        String why = !"02".equals(u.info.getString("moneyStatus")) ? "没有可退还的保证金"
                : store.current(u) != null ? "您有进行中的订单,暂不能退还保证金"
                : store.unpaid(u) != null ? "您有未支付的订单,暂不能退还保证金"
                : u.arrears.stream().anyMatch(a -> "0".equals(a.getString("isPay"))) ? "您有未支付的费用,暂不能退还保证金" : "";
        return obj("isRefund", why.isEmpty() ? "1" : "0", "code", why.isEmpty() ? "0" : "1", "msg", why,
                "isAlipayAccount", u.info.getString("alipayAccount") == null ? "0" : "1");
    }

    private Object refundDeposit(Req r) {
        User u = me(r);
        JSONObject check = refundCheck(u);
        if (!"1".equals(check.getString("isRefund"))) throw new Fail(1064, check.getString("msg"));
        u.info.put("moneyStatus", "03");
        u.info.put("refundReason", s(r, "refundReason"));
        return null;
    }

    private Object cancelRefund(Req r) {
        User u = me(r);
        if (!"03".equals(u.info.getString("moneyStatus"))) throw new Fail(1064, "没有进行中的退款申请");
        u.info.put("moneyStatus", "02");
        return null;
    }

    private Object moneyItems(Req r) {
        User u = me(r);
        List<JSONObject> items = new java.util.ArrayList<>();
        for (JSONObject m : u.money) if (s(r, "moneyType").isEmpty() || s(r, "moneyType").equals(m.getString("moneyType"))) items.add(m);
        return obj("page", Math.max(1, i(r, "page")), "rows", page(r, items));
    }

    private Object couponList(Req r) {
        User u = me(r);
        long now = System.currentTimeMillis();
        boolean wantUsable = !"02".equals(s(r, "available"));
        List<JSONObject> items = new java.util.ArrayList<>();
        for (JSONObject c : u.coupons) {
            if (c.getLongValue("couponEndTime") < now && "0".equals(c.getString("couponStatus"))) c.put("couponStatus", "03");
            if (Store.usable(c, now) == wantUsable) items.add(c);
        }
        return obj("page", Math.max(1, i(r, "page")), "rows", page(r, items));
    }

    private Object exchangeCoupon(Req r) {
        User u = me(r);
        String code = s(r, "code").trim();
        for (JSONObject t : store.list("coupons")) {
            if (t.getString("code") == null || !t.getString("code").equalsIgnoreCase(code)) continue;
            if (u.redeemed.contains("coupon:" + t.getString("code"))) throw new Fail(1064, "该兑换码已使用");
            u.redeemed.add("coupon:" + t.getString("code"));
            store.giveCoupon(u, t, System.currentTimeMillis());
            return null;
        }
        throw new Fail(1064, "兑换码无效");
    }

    private Object cardList(Req r) {
        User u = me(r);
        long now = System.currentTimeMillis();
        boolean wantValid = !"02".equals(s(r, "available"));
        List<JSONObject> items = new java.util.ArrayList<>();
        for (JSONObject c : u.cards) if ((c.getLongValue("end") > now) == wantValid) items.add(c);
        return page(r, items);
    }

    private JSONArray validCards(User u) {
        JSONArray out = new JSONArray();
        for (JSONObject c : u.cards) if (c.getLongValue("end") > System.currentTimeMillis()) out.add(c);
        return out;
    }

    private JSONArray usableCoupons(User u, int due) {
        JSONArray out = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject c : u.coupons) if (Store.usable(c, now) && c.getIntValue("minMny") <= due) out.add(c);
        return out;
    }

    private void useCoupon(User u, int couponId) {
        JSONObject c = Store.find(u.coupons, "couponId", couponId);
        if (c == null) return;
        c.put("couponStatus", "02");
        c.put("couponUseTime", System.currentTimeMillis());
    }

    private Object payArrears(Req r) {
        User u = me(r);
        JSONObject a = Store.find(u.arrears, "id", i(r, "id"));
        if (a == null || !"0".equals(a.getString("isPay"))) throw new Fail(1064, "该费用无需支付");
        if (store.pay(u, a.getIntValue("mny"), s(r, "bankType"), a.getString("mnyDesc"))) a.put("isPay", "1");
        return store.payInfo(a.getIntValue("id"), s(r, "bankType"));
    }

    // ---- violations ----

    private Object violationList(Req r) {
        List<JSONObject> all = me(r).violations;
        return obj("page", Math.max(1, i(r, "page")), "rows", page(r, all));
    }

    private JSONObject violation(Req r) {
        JSONObject v = Store.find(me(r).violations, "trafficViolationId", i(r, "trafficViolationId"));
        if (v == null) throw new Fail(1064, "违章记录不存在");
        return v;
    }

    private Object violationDetail(Req r) {
        JSONObject v = violation(r), d = new JSONObject(true);
        d.putAll(v);
        d.put("wechatNo", store.seed.getString("wechatNo"));
        d.put("trafficViolationNote", v.getString("trafficViolationDesc") + "，罚款" + yuan(v.getIntValue("trafficViolationMny")) + "元，扣" + v.getString("trafficViolationScore") + "分");
        return d;
    }

    private Object violationDispose(Req r) {
        JSONObject v = violation(r);
        if (!"01".equals(v.getString("trafficVolationStatus"))) throw new Fail(1064, "该违章已提交处理");
        v.put("trafficVolationStatus", "02");
        v.put("disposeImg", s(r, "fileURL"));
        return null;
    }

    // ---- booking ----

    private Object carNotify(Req r) {
        User u = me(r);
        long start = r.biz.getLongValue("notifyStartTimestamp"), end = r.biz.getLongValue("notifyEndTimestamp");
        if (end <= start) throw new Fail(1064, "提醒时间不正确");
        store.point(i(r, "branchId"));
        u.notifies.removeIf(n -> n.getIntValue("branchId") == i(r, "branchId"));
        JSONObject n = obj("notifyId", store.id(), "branchId", i(r, "branchId"), "notifyStartTimestamp", start, "notifyEndTimestamp", end);
        u.notifies.add(n);
        return n;
    }

    private Object cancelCarNotify(Req r) {
        if (!me(r).notifies.removeIf(n -> n.getIntValue("notifyId") == i(r, "notifyId"))) throw new Fail(1064, "提醒不存在");
        return null;
    }

    /** The checks before a car can be booked (the codes ErrorMsgUtil knows). */
    private JSONObject checkBooking(User u, JSONObject car) {
        if (!"06".equals(u.info.getString("certificationStatus")) && !"05".equals(u.info.getString("certificationStatus")))
            throw new Fail(1003, "您未完成身份认证");
        Order unpaid = store.unpaid(u);
        if (unpaid != null) throw new Fail(1038, "您有未支付的订单,请先支付");
        if (store.current(u) != null) throw new Fail(1062, "您已有进行中的订单");
        if (u.arrears.stream().anyMatch(a -> "0".equals(a.getString("isPay")))) throw new Fail(1007, "您有欠款");
        if (u.violations.stream().anyMatch(v -> "01".equals(v.getString("trafficVolationStatus")))) throw new Fail(1065, "您有未处理的违章");
        if (!"02".equals(u.info.getString("moneyStatus"))) throw new Fail(1064, "请先缴纳保证金");
        if (!"free".equals(car.getString("state"))) throw new Fail(1061, "该车辆已被预约,请选择其他车辆");
        return car;
    }

    private Object carCheck(Req r) {
        JSONObject car = checkBooking(me(r), store.car(i(r, "carId")));
        JSONObject info = store.carInfo(car);
        return obj("viewsMsg", "剩余电量" + car.getIntValue("restBattery") + "%，可续航约" + info.getIntValue("enduranceMileage") + "公里");
    }

    private JSONObject pricePackage(JSONObject car, JSONObject p) {
        int perHour = car.getIntValue("timeMoney") * 60 / Math.max(1, car.getIntValue("timeUnit"));
        JSONObject d = store.deductibles();
        boolean timed = p.getIntValue("hours") == 0;
        return obj("packageId", p.getIntValue("packageId"), "type", timed ? "A" : "B", "title", p.getString("title"),
                "timeMny", timed ? yuan(car.getIntValue("timeMoney")) : "", "timeMnyText", timed ? "元/" + car.getIntValue("timeUnit") + "分钟" : "",
                "mileageMny", yuan(car.getIntValue("mileageMoney")), "mileageMnyText", "元/公里",
                "mny", timed ? "" : yuan(p.getIntValue("mny")), "mnyText", timed ? "" : "元/" + p.getIntValue("hours") + "小时",
                "describe", timed ? "约" + yuan(perHour) + "元/小时" : "含" + p.getIntValue("hours") + "小时用车时长，超出按分钟计费",
                "sort", p.getIntValue("packageId"), "day", 0, "needPrepaid", "0",
                "deductiblesId", d.getIntValue("deductiblesId"), "deductiblesName", d.getString("deductiblesName"),
                "deductiblesBrief", yuan(d.getIntValue("mny")) + "元/单", "deductiblesTips", "", "switchDeductiblesCoerce", "0",
                "insuranceId", 0, "insuranceSwitch", "0");
    }

    private JSONObject dayPackage(JSONObject car, int days) {
        if (days <= 0) throw new Fail(1064, "请选择租赁天数");
        JSONObject p = pricePackage(car, obj("packageId", 0, "title", days + "天日租", "hours", days * 24, "mny", car.getIntValue("dayMoney") * days));
        p.put("type", "C");
        p.put("day", days);
        p.put("needPrepaid", "1");
        p.put("titleCustomize", "自选天数");
        p.put("describe", yuan(car.getIntValue("dayMoney")) + "元/天，需预付");
        return p;
    }

    private Object prices(JSONObject car) {
        JSONArray packages = new JSONArray();
        for (JSONObject p : store.list("packages")) packages.add(pricePackage(car, p));
        int min = Math.max(1, store.seed.getIntValue("dayRentMin"));
        JSONArray days = new JSONArray();
        days.add(dayPackage(car, min));
        return obj("packagesFormat", packages, "longRentFormat", days, "dayRentMin", min,
                "dayRentLength", Math.max(1, store.seed.getIntValue("dayRentLength")), "longRentalTag", "",
                "selectedTag", "", "limitMnyDesc", "", "limitMnyUrl", "");
    }

    private Object parkingFeeTips(Req r) {
        JSONObject p = store.point(store.car(i(r, "carId")).getIntValue("branchId"));
        String tips = p.getString("parkingTips");
        return obj("tipsContent", tips == null ? "本网点停车免费" : tips, "tipsImgLeft", "", "tipsImgRight", "", "detailUrl", "", "toptipsStr", tips == null ? "" : tips);
    }

    private JSONObject cityOfBranch(int branchId) {
        return store.city(store.point(branchId).getString("cityCode"));
    }

    private static String cityGps(JSONObject city) {
        return city.getString("latitude") + "," + city.getString("longitude");
    }

    private Object returnPoints(Req r) {
        JSONObject city = null;
        for (JSONObject c : store.list("cities")) if (c.getIntValue("teamId") == i(r, "returnTeamId")) city = c;
        if (city == null) {
            int from = i(r, "appointmentBranchId") > 0 ? i(r, "appointmentBranchId") : store.car(i(r, "carId")).getIntValue("branchId");
            city = cityOfBranch(from);
        }
        return obj("branchInfo", ((JSONObject) cityPoints(city.getString("cityCode"))).get("branchData"),
                "returnTeamShowName", city.getString("cityName"), "teamGps", cityGps(city));
    }

    private Object returnCities(Req r) {
        int from = i(r, "appointmentBranchId") > 0 ? i(r, "appointmentBranchId") : store.car(i(r, "carId")).getIntValue("branchId");
        JSONObject home = cityOfBranch(from);
        JSONArray out = new JSONArray();
        for (JSONObject c : store.list("cities"))
            out.add(obj("returnTeamId", c.getIntValue("teamId"), "returnTeamShowName", c.getString("cityName"), "teamGps", cityGps(c),
                    "money", c == home || c.getString("cityCode").equals(home.getString("cityCode")) ? 0 : store.seed.getIntValue("crossCityFee")));
        return obj("appointmentTeamShowName", home.getString("cityName"), "cityInfo", out);
    }

    /** A not-yet-saved order for the request's car and price choice. */
    private Order draft(Req r, User u, boolean longRent) {
        JSONObject car = store.car(i(r, "carId"));
        Order o = new Order();
        o.userId = u.id;
        o.carId = car.getIntValue("carId");
        o.fromBranch = car.getIntValue("branchId");
        o.returnBranch = i(r, "appointmentReturnCarBranchId") > 0 ? i(r, "appointmentReturnCarBranchId") : o.fromBranch;
        store.point(o.returnBranch);
        if (store.point(o.fromBranch).getString("parkingTips") != null) o.parkingFeesStatus = "01";
        o.disregard = "1".equals(s(r, "switchDisregard"));
        o.longRent = longRent || i(r, "days") > 0;
        if (o.longRent) {
            o.days = Math.max(1, i(r, "days"));
            o.prepaidDue = car.getIntValue("dayMoney") * o.days + (o.disregard ? store.deductibles().getIntValue("mny") : 0);
        } else {
            if (store.pkg(i(r, "packagesId")) == null) throw new Fail(1064, "请选择计费套餐");
            o.packageId = i(r, "packagesId");
        }
        return o;
    }

    private JSONObject confirmOrder(Order o, JSONArray costList, int total) {
        return obj("orderId", o.id, "orderMny", Math.max(0, total - o.discount - o.cardDiscount), "orderTotalMny", total,
                "discountMny", o.discount, "costList", costList, "couponEntry", obj("detailUrl", ""),
                "currentTimeStamp", System.currentTimeMillis(), "appointmentTimeStamp", o.appointmentTime,
                "sysCancelTimeStamp", o.deadline, "payList", Store.payList());
    }

    private Object bookingPreview(Req r) {
        Order o = draft(r, me(r), false);
        if (o.longRent) return confirmOrder(o, prepayItems(o), o.prepaidDue);
        JSONArray items = new JSONArray();
        JSONObject p = store.pkg(o.packageId);
        int total = 0;
        if (p.getIntValue("mny") > 0) {
            items.add(Store.bill(p.getString("title"), p.getIntValue("mny"), "02"));
            total += p.getIntValue("mny");
        }
        if (o.disregard) {
            items.add(Store.bill(store.deductibles().getString("deductiblesName"), store.deductibles().getIntValue("mny"), "03"));
            total += store.deductibles().getIntValue("mny");
        }
        return confirmOrder(o, items, total);
    }

    private Object book(Req r, boolean longRent) {
        User u = me(r);
        JSONObject car = checkBooking(u, store.car(i(r, "carId")));
        Order o = draft(r, u, longRent);
        o.id = store.id();
        o.appointmentTime = System.currentTimeMillis();
        o.deadline = o.appointmentTime + store.seed.getIntValue("holdMinutes") * 60_000L;
        store.orders.put(o.id, o);
        car.put("state", "booked");
        car.put("orderId", o.id);
        u.notifies.removeIf(n -> n.getIntValue("branchId") == o.fromBranch);
        return obj("orderId", o.id, "appointmentTimeStamp", o.appointmentTime, "currentTimeStamp", System.currentTimeMillis(),
                "sysCancelTimeStamp", o.deadline);
    }

    private JSONArray prepayItems(Order o) {
        JSONArray items = new JSONArray();
        JSONObject car = store.cars.get(o.carId);
        items.add(Store.bill("日租费(" + o.days + "天)", car.getIntValue("dayMoney") * o.days, "02"));
        if (o.disregard) items.add(Store.bill(store.deductibles().getString("deductiblesName"), store.deductibles().getIntValue("mny"), "03"));
        return items;
    }

    private Order longOrder(Req r) {
        Order o = order(r, me(r));
        if (!o.longRent) throw new Fail(1064, "该订单无需预付");
        return o;
    }

    private Object prepayConfirm(Req r) {
        Order o = longOrder(r);
        return confirmOrder(o, prepayItems(o), o.prepaidDue);
    }

    private Object prepayDetail(Req r) {
        Order o = longOrder(r);
        int due = Math.max(0, o.prepaidDue - o.prepaid);
        return obj("orderId", o.id, "orderMny", Math.max(0, due - o.discount - o.cardDiscount), "costList", prepayItems(o),
                "payList", Store.payList(), "prepaidTips", due > 0 ? "请在预约保留时间内完成预付" : "已预付",
                "prepaidOrderMoneyDesc", "预付" + yuan(due) + "元", "orderCostLink", "", "orderMoneyLink", "");
    }

    private Object prepayChooseCoupon(Req r) {
        User u = me(r);
        Order o = longOrder(r);
        return chose(u, o, Math.max(0, o.prepaidDue - o.prepaid), r);
    }

    /** Chooses coupon/card for an amount due and keeps the choice on the order. */
    private JSONObject chose(User u, Order o, int due, Req r) {
        JSONObject c = store.chooseCoupon(u, o.id, due, i(r, "couponId"), i(r, "cardId"));
        o.couponId = i(r, "couponId");
        o.cardId = i(r, "cardId");
        o.discount = c.getIntValue("discountMny");
        o.cardDiscount = c.getIntValue("cardDiscountMny");
        return c;
    }

    private Object prepay(Req r) {
        User u = me(r);
        Order o = longOrder(r);
        int due = o.prepaidDue - o.prepaid;
        if (due <= 0) throw new Fail(1064, "订单已预付");
        JSONObject c = chose(u, o, due, r);
        if (store.pay(u, c.getIntValue("orderMny"), s(r, "bankType"), "日租预付")) {
            useCoupon(u, o.couponId);
            o.prepaid += due;
            o.couponId = o.cardId = o.discount = o.cardDiscount = 0;
        }
        return store.payInfo(o.id, s(r, "bankType"));
    }

    private Object currentOrder(Req r) {
        Order o = store.current(me(r));
        if (o == null) throw new Fail(1030, "当前没有订单");
        return store.orderInfo(o);
    }

    private Object cancelBooking(Req r) {
        User u = me(r);
        Order o = order(r, u);
        if (!o.status.equals("01")) throw new Fail(1037, "订单已开始,不能取消");
        o.status = "02";
        o.cancelReason = s(r, "cancelOrderReason") + " " + s(r, "cancelOrderRemark");
        store.freeCar(o, o.fromBranch);
        store.refundPrepaid(o);
        return null;
    }

    private Object parkInfo(Req r) {
        Order o = order(r, me(r));
        JSONObject car = store.cars.get(o.carId);
        return obj("parkingNum", car.getString("parkingNum"), "parkingNumPic", car.getString("parkingNumPic"), "evaluate", o.parkEvaluate);
    }

    // ---- using the car ----

    private Object formerUser(Req r) {
        User u = me(r);
        int carId = i(r, "carId");
        for (Order o : store.orders.values().stream().sorted((a, b) -> Long.compare(b.returnTime, a.returnTime)).toList()) {
            if (o.carId != carId || o.returnTime == 0 || o.userId == u.id) continue;
            User prev = store.userById(o.userId);
            String phone = prev == null ? "" : prev.phone();
            return obj("type", "01", "previousOrderId", o.id, "name", prev == null ? "" : prev.info.getString("nickName"),
                    "phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                    "headImgURL", prev == null ? "" : prev.info.getString("headImg"), "evaluationTxt", evaluationLines(o).toJSONString(), "id", o.id,
                    "customerEvaluateTagText", String.join(",", store.seed.getJSONArray("formerUserTags").toJavaList(String.class)));
        }
        return obj("type", "00", "previousOrderId", 0, "name", "", "phone", "", "evaluationTxt", "");
    }

    /** What the user rated the order with, as lines: the level, the labels, the words (none when not rated). */
    private static JSONArray evaluationLines(Order o) {
        JSONArray lines = new JSONArray();
        if (o.evaluationContent == null) return lines;
        lines.add(o.evaluationContent.getString("theme"));
        for (String label : o.evaluationContent.getString("label").split(",")) if (!label.isEmpty()) lines.add(label);
        if (!o.evaluationContent.getString("text").isEmpty()) lines.add(o.evaluationContent.getString("text"));
        return lines;
    }

    private Object report(Req r, String kind) {
        User u = me(r);
        Order o = order(r, u);
        JSONObject item = obj("kind", kind, "timestamp", System.currentTimeMillis(), "remark", s(r, "remark"),
                "damageImgs", r.biz.getJSONArray("damageImgs") == null ? r.biz.getJSONArray("imgs") : r.biz.getJSONArray("damageImgs"), "data", r.biz);
        o.reports.add(item);
        return null;
    }

    private Object reportList(Req r) {
        User u = me(r);
        Order o = store.orders.get(i(r, "orderId"));
        if (o == null || o.userId != u.id) o = order(new Req(r.path), u);
        JSONArray out = new JSONArray();
        for (JSONObject rep : o.reports)
            if (rep.getString("kind").equals("report"))
                out.add(obj("timestamp", rep.getLongValue("timestamp"), "remark", rep.getString("remark"), "damageImgs", rep.get("damageImgs")));
        return out;
    }

    /** The warm-car feedback is kept as a report and waives a warm-car return's unpaid fee: closed, nothing paid. */
    private Object freeReturnFeedback(Req r) {
        Order o = order(r, me(r));
        report(r, "freeReturn");
        if (o.warm && o.status.equals("06")) o.status = "08";
        return null;
    }

    private Object takeCar(Req r) {
        User u = me(r);
        Order o = order(r, u);
        if (!o.status.equals("01")) throw new Fail(1037, "订单状态已变更", obj("orderStatus", o.status));
        if (o.prepaid < o.prepaidDue) throw new Fail(1064, "请先完成预付");
        o.status = "05";
        o.takeCarTime = System.currentTimeMillis();
        o.deadline = 0;
        if (r.biz.getJSONArray("imgs") != null) o.imgs.addAll(r.biz.getJSONArray("imgs"));
        if (r.biz.getJSONArray("damageImgs") != null) o.reports.add(obj("kind", "report", "timestamp", o.takeCarTime, "remark", "取车验车", "damageImgs", r.biz.getJSONArray("damageImgs")));
        store.cars.get(o.carId).put("state", "inUse");
        return obj("takeCarTime", o.takeCarTime, "orderId", o.id);
    }

    /** Door and horn commands: R_ErrorCode in bizContent (code 0 done). */
    private Object control(Req r, String what) {
        User u = me(r);
        Order o = store.current(u);
        if (o == null) throw new Fail(1030, "此订单已结束");
        JSONObject car = store.cars.get(o.carId);
        // A car marked offline in the seed cannot be reached over the network: the app falls back on Bluetooth.
        if (car.getBooleanValue("offline")) throw new Fail(1044, "车辆离线,控车失败");
        if (what.equals("whistle")) return obj("code", 0, "msg", car.getString("carLpn") + "已鸣笛");
        if (!o.status.equals("05")) return obj("code", 2, "msg", "请先完成取车再操作车辆");
        car.put("locked", what.equals("close"));
        return obj("code", 0, "msg", what.equals("close") ? "车门已锁" : "车门已开");
    }

    /** R_Issue list for the car in use: the seeded issues, and where to charge when the battery is low. */
    private Object commonIssues(Req r) {
        Order o = inUse(r);
        JSONArray out = arr(store.list("useCarIssues"));
        if (store.cars.get(o.carId).getIntValue("restBattery") < 30)
            out.add(0, obj("sort", 1, "txtContent", "电量不足去哪充电", "defultUrl", "/charge/chargeMap"));
        return out;
    }

    /** R_CheckLoc: whether the phone, standing by the car, is inside the return point's fence. */
    private Object checkCarLocation(Req r) {
        Order o = inUse(r);
        int branch = i(r, "returnBranchId") > 0 ? i(r, "returnBranchId") : o.returnBranch;
        if (branch <= 0) throw new Fail(1114, "请先设置还车网点");
        JSONObject p = store.point(branch);
        double d = phoneMetres(r, p);
        if (d < 0) throw new Fail(1128, "未能获取您的位置,请打开定位后重试");
        int m = (int) d;
        boolean ok = inFence(p, m);
        return obj("isGpsOk", ok ? "1" : "0", "tipsPoint", p.getString("branchName"),
                "tipsContent", ok ? "" : "您距离还车网点约" + m + "米,请确认车辆已停在网点内");
    }

    /** Metres from the phone's position (phoneLat/phoneLng) to the point, or -1 when no position was sent. */
    private double phoneMetres(Req r, JSONObject point) {
        String lat = s(r, "phoneLat"), lng = s(r, "phoneLng"), num = "-?\\d+(\\.\\d+)?";
        return lat.matches(num) && lng.matches(num) ? metres(Double.parseDouble(lat), Double.parseDouble(lng), point.getString("gps")) : -1;
    }

    static boolean inFence(JSONObject point, double metres) {
        return metres <= Math.max(50, point.getIntValue("fenceRadius"));
    }

    private Object parkingFeeInfo(Req r) {
        Order o = order(r, me(r));
        JSONObject car = store.cars.get(o.carId), f = o.parkingFees == null ? new JSONObject() : o.parkingFees;
        String tips = store.point(o.fromBranch).getString("parkingTips");
        return obj("takeCarTime", o.takeCarTime, "parkingFeesStatus", o.parkingFeesStatus, "carLpn", car.getString("carLpn"),
                "appointmentBranchName", store.point(o.fromBranch).getString("branchName"), "postTime", f.getLongValue("postTime"),
                "failedReason", "", "remarks", f.getString("remarks"), "money", f.getIntValue("money"),
                "imgs", f.getJSONArray("imgs") == null ? new JSONArray() : f.getJSONArray("imgs"),
                "tipsContent", tips == null ? "" : tips, "tipsImgLeft", "", "tipsImgRight", "");
    }

    private Object parkingFeeSubmit(Req r) {
        Order o = order(r, me(r));
        if (o.parkingFeesStatus.equals("02")) throw new Fail(1064, "停车费报销审核中");
        if (r.biz.getJSONArray("imgs") == null || r.biz.getJSONArray("imgs").isEmpty()) throw new Fail(1064, "请上传停车票据");
        o.parkingFeesStatus = "02";
        o.parkingFees = obj("remarks", s(r, "remarks"), "imgs", r.biz.getJSONArray("imgs"), "postTime", System.currentTimeMillis(), "money", i(r, "money"));
        return null;
    }

    private Order inUse(Req r) {
        Order o = order(r, me(r));
        if (!o.status.equals("05")) throw new Fail(1030, "此订单已结束");
        return o;
    }

    private Object startCharge(Req r) {
        Order o = inUse(r);
        String code = s(r, "code");
        boolean known = false;
        for (JSONObject st : store.list("chargeStations"))
            for (Object c : st.getJSONArray("chargers") == null ? new JSONArray() : st.getJSONArray("chargers")) known |= code.equals(c);
        if (!known) throw new Fail(1072, "充电桩编号无效");
        if (o.charging) throw new Fail(1075, "车辆正在充电");
        o.charging = true;
        o.chargeStart = System.currentTimeMillis();
        return null;
    }

    private Object chargeStatus(Req r) {
        Order o = inUse(r);
        return obj("isCharging", o.charging ? "1" : "0", "isCharge", o.charging ? "1" : "0", "chargingStatus", o.charging ? 1 : 0,
                "isQRCharge", "1", "couponMny", "0");
    }

    private Object stopCharge(Req r) {
        Order o = inUse(r);
        if (!o.charging) throw new Fail(1073, "车辆未在充电");
        o.charging = false;
        JSONObject car = store.cars.get(o.carId);
        int minutes = (int) ((System.currentTimeMillis() - o.chargeStart) / 60000);
        car.put("restBattery", Math.min(100, car.getIntValue("restBattery") + minutes));
        return null;
    }

    // ---- renewal ----

    private Object renew(Req r, boolean byDays) {
        User u = me(r);
        Order o = inUse(r);
        JSONObject car = store.cars.get(o.carId);
        PayLog l;
        if (byDays || i(r, "days") > 0) {
            int days = i(r, "days");
            if (days <= 0) throw new Fail(1064, "请选择续租天数");
            l = store.payLog("renewal", o.id, car.getIntValue("dayMoney") * days);
            l.days = days;
        } else {
            JSONObject p = store.pkg(i(r, "packagesId"));
            if (p == null || p.getIntValue("hours") == 0) throw new Fail(1064, "请选择续租套餐");
            l = store.payLog("renewal", o.id, p.getIntValue("mny"));
            l.hours = p.getIntValue("hours");
        }
        return obj("renewalTips", l.days > 0 ? "续租" + l.days + "天" : "续租" + l.hours + "小时", "payLogId", l.id, "orderId", o.id);
    }

    private List<PayLog> payLogs(Order o) {
        List<PayLog> out = new java.util.ArrayList<>();
        for (PayLog l : store.payLogs.values()) if (l.orderId == o.id) out.add(l);
        return out;
    }

    /** The renewal named by payLogId, else the order's newest unpaid renewal. */
    private PayLog renewal(Req r, User u) {
        PayLog l = store.payLogs.get(i(r, "payLogId"));
        if (l == null) {
            Order o = order(r, u);
            for (PayLog x : payLogs(o)) if (x.kind.equals("renewal") && !x.paid && (l == null || x.id > l.id)) l = x;
        }
        if (l == null || !l.kind.equals("renewal") || store.orders.get(l.orderId).userId != u.id) throw new Fail(1064, "没有待支付的续租");
        return l;
    }

    /** R_CostInfo (cost lines R_Pair, value in fen), or for a day renewal R_CostInfo2 (R_Pair2, value as text). */
    private Object renewalCost(Req r, boolean textValues) {
        PayLog l = renewal(r, me(r));
        Order o = store.orders.get(l.orderId);
        JSONArray items = new JSONArray();
        items.add(obj("name", l.days > 0 ? "续租" + l.days + "天" : "续租" + l.hours + "小时", "value", textValues ? yuan(l.mny) : l.mny, "type", ""));
        return obj("orderId", o.id, "payLogId", l.id, "orderMny", Math.max(0, l.mny - o.discount - o.cardDiscount), "costList", items,
                "payList", Store.payList(), "discountMny", o.discount, "cardDiscountMny", o.cardDiscount,
                "switchCoupon", "1", "switchCard", "1", "prepaidTips", "续租费用需在续租前预付，还车时按实际用车结算", "orderCostLink", "https://app.example/h5/renewal-cost",
                "prepaidOrderMoneyDesc", "续租" + (l.days > 0 ? l.days + "天" : l.hours + "小时") + "预付", "orderMoneyLink", "https://app.example/h5/agreement");
    }

    private Object renewalChooseCoupon(Req r) {
        User u = me(r);
        PayLog l = renewal(r, u);
        return chose(u, store.orders.get(l.orderId), l.mny, r);
    }

    private Object payRenewal(Req r) {
        User u = me(r);
        PayLog l = renewal(r, u);
        if (l.paid) throw new Fail(1064, "该续租已支付");
        Order o = store.orders.get(l.orderId);
        JSONObject c = chose(u, o, l.mny, r);
        if (store.pay(u, c.getIntValue("orderMny"), s(r, "bankType"), "续租")) {
            useCoupon(u, o.couponId);
            o.couponId = o.cardId = o.discount = o.cardDiscount = 0;
            l.paid = true;
            o.extraHours += l.hours;
            o.extraDays += l.days;
            o.prepaid += l.mny;
        }
        return store.payInfo(l.id, s(r, "bankType"));
    }

    // ---- returning ----

    private Object modifyReturnPoint(Req r) {
        Order o = order(r, me(r));
        if (!o.status.equals("01") && !o.status.equals("05")) throw new Fail(1030, "此订单已结束");
        store.point(i(r, "newBranchId"));
        o.returnBranch = i(r, "newBranchId");
        return null;
    }

    private Object parkNumNeeded(Req r) {
        JSONObject p = store.point(i(r, "returnCarBranchId"));
        boolean need = "1".equals(p.getString("needParkNum"));
        return obj("yesNo", need ? "1" : "0", "tipsCarLoc", need ? "请拍摄车位号照片" : "");
    }

    private Object returnCar(Req r, boolean forced) {
        User u = me(r);
        Order o = order(r, u);
        if (o.status.equals("01")) throw new Fail(1035, "您还未取车,不能还车");
        if (!o.status.equals("05")) throw new Fail(1030, "此订单已结束");
        if (o.charging) throw new Fail(1073, "请先结束充电再还车");
        JSONObject car = store.cars.get(o.carId);
        int branch = i(r, "returnBranchId") > 0 ? i(r, "returnBranchId") : o.returnBranch > 0 ? o.returnBranch : o.fromBranch;
        JSONObject p = store.point(branch);
        // A normal return is checked against the point's fence at the phone's position (the phone stands by the car).
        double d = phoneMetres(r, p);
        if (!forced && d >= 0 && !inFence(p, d))
            return obj("isReturnSuccess", "0", "returnData", null, "exceptionMsg",
                    obj("isCarInPoint", "0", "isCarOffline", "0", "isCarFlameout", "1", "coerceReturnEnable", "1"));
        String mileage = s(r, "mileage"), soc = s(r, "soc");
        if (mileage.matches("\\d+(\\.\\d+)?")) {
            int odometer = (int) Double.parseDouble(mileage);
            o.km = Math.max(0, odometer - car.getIntValue("odometer"));
            car.put("odometer", Math.max(odometer, car.getIntValue("odometer")));
        }
        if (soc.matches("\\d+")) car.put("restBattery", Math.min(100, Integer.parseInt(soc)));
        if (!s(r, "parkingNum").isEmpty()) car.put("parkingNum", s(r, "parkingNum")); // where the next user finds the car
        car.put("parkingNumPic", s(r, "parkingImg"));
        car.put("carParkImg", s(r, "parkingImg"));
        car.put("hasParkData", s(r, "parkingNum").isEmpty() && s(r, "parkingImg").isEmpty() ? "0" : "1"); // the next user's 停车位置照片
        o.returnBranch = branch;
        o.returnTime = System.currentTimeMillis();
        o.forced = forced;
        o.warm = !forced && o.returnTime - o.takeCarTime <= store.seed.getIntValue("warmCarMinutes") * 60_000L; // a warm-car return: its fee can be waived
        if (r.biz.getJSONArray("imgs") != null) o.imgs.addAll(r.biz.getJSONArray("imgs"));
        store.freeCar(o, branch);
        o.total = store.price(o, new JSONArray());
        o.status = o.total == 0 && o.prepaid == 0 ? "08" : "06";
        if (forced && store.seed.getIntValue("forceReturnFee") > 0) store.addArrears(u, o.id, store.seed.getIntValue("forceReturnFee"), "强制还车服务费");
        if (forced) return null;
        return obj("isReturnSuccess", "1", "returnData", store.billInfo(o), "exceptionMsg", null);
    }

    // ---- paying an order ----

    private int due(Order o) {
        return store.price(o, new JSONArray());
    }

    /** Turns an unpaid package order into plain time billing before it is paid. */
    private Object switchCostRule(Req r) {
        Order o = order(r, me(r));
        JSONObject p = store.pkg(o.packageId);
        if (!o.status.equals("06") || p == null || p.getIntValue("hours") == 0) throw new Fail(1064, "该订单无需切换计费规则");
        for (JSONObject t : store.list("packages")) if (t.getIntValue("hours") == 0) o.packageId = t.getIntValue("packageId");
        o.couponId = o.cardId = o.discount = o.cardDiscount = 0;
        return null;
    }

    private Object orderChooseCoupon(Req r) {
        User u = me(r);
        Order o = order(r, u);
        return chose(u, o, due(o), r);
    }

    private Object instalments(Req r) {
        int money = i(r, "money");
        JSONArray out = new JSONArray();
        double[] rates = {0.023, 0.045, 0.075};
        int[] periods = {3, 6, 12};
        for (int k = 0; k < periods.length; k++) {
            int fee = (int) Math.round(money * rates[k]);
            out.add(obj("antCreditCode", String.valueOf(periods[k]), "money", yuan((money + fee + periods[k] - 1) / periods[k]), "commission", yuan(fee)));
        }
        return out;
    }

    private Object payOrder(Req r) {
        User u = me(r);
        Order o = order(r, u);
        if (o.status.equals("08")) throw new Fail(1064, "订单已支付");
        if (!o.status.equals("06")) throw new Fail(1064, "订单尚未结束,不能支付");
        int due = due(o);
        JSONObject c = chose(u, o, due, r);
        if (store.pay(u, c.getIntValue("orderMny"), s(r, "bankType"), "订单支付")) {
            useCoupon(u, o.couponId);
            o.status = "08";
            o.total = due;
            o.paid = c.getIntValue("orderMny");
            o.bankType = s(r, "bankType");
        }
        return store.payInfo(o.id, s(r, "bankType"));
    }

    // ---- orders, evaluation ----

    private Object orderList(Req r) {
        User u = me(r);
        boolean ongoing = "01".equals(s(r, "type"));
        List<JSONObject> items = new java.util.ArrayList<>();
        for (Order o : store.ordersOf(u)) {
            boolean open = o.status.equals("01") || o.status.equals("05") || o.status.equals("06");
            if (s(r, "type").isEmpty() || open == ongoing) items.add(store.listItem(o));
        }
        return obj("page", Math.max(1, i(r, "page")), "rows", page(r, items));
    }

    private Object share(Req r) {
        Order o = order(r, me(r));
        if (!o.status.equals("08")) throw new Fail(1064, "订单完成后才能分享");
        JSONObject car = store.cars.get(o.carId);
        return obj("title", "我用" + car.getString("carModelName") + "出行了" + store.minutesUsed(o) + "分钟",
                "description", "从" + store.point(o.fromBranch).getString("branchName") + "到" + store.point(o.returnBranch).getString("branchName"),
                "url", store.seed.getString("shareUrl") + "?orderId=" + o.id, "thumb", car.getString("carImg"));
    }

    private Object evaluateLabels() {
        JSONObject e = store.seed.getJSONObject("evaluate");
        JSONArray labels = new JSONArray();
        int sort = 0;
        for (JSONObject level : Store.list(e.getJSONArray("levels"))) {
            JSONArray contents = new JSONArray();
            for (Object label : level.getJSONArray("labels")) contents.add(obj("content", label));
            labels.add(obj("sort", ++sort, "title", level.getString("title"), "labelTitle", level.getString("labelTitle"), "contents", contents));
        }
        return obj("titleHead1", e.getString("titleHead1"), "titleHead2", e.getString("titleHead2"), "labels", labels,
                "adPicUrl", "", "adRequestUrl", "", "adTitle", "");
    }

    private Object evaluate(Req r) {
        Order o = order(r, me(r));
        if (!o.status.equals("08") && !o.status.equals("06")) throw new Fail(1064, "订单结束后才能评价");
        if (!o.evaluation.isEmpty()) throw new Fail(1064, "该订单已评价");
        // The result is the chosen level's code, its place in the list ("01" the first, the good one).
        List<JSONObject> levels = Store.list(store.seed.getJSONObject("evaluate").getJSONArray("levels"));
        o.evaluation = "01";
        for (int k = 0; k < levels.size(); k++) if (levels.get(k).getString("title").equals(s(r, "title"))) o.evaluation = String.format("%02d", k + 1);
        o.evaluationContent = obj("theme", s(r, "title"), "label", s(r, "feedbackLabel"), "time", System.currentTimeMillis(), "text", s(r, "feedbackRemark"));
        if (r.biz.getJSONArray("imgs") != null) o.imgs.addAll(r.biz.getJSONArray("imgs"));
        return null;
    }
}
