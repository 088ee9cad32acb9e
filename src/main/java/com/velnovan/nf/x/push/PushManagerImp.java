/*
 * Turns raw push strings into app reactions. parsePushData wraps each string in a ParseGeneralData
 * task, and the onPushSuccess callback switches on the push action. Depending on the action it
 * shows system notifications, posts EventBus events, updates order, payment and charging state, or
 * logs the user out. Notifications go through showNotification on one high-importance channel, and
 * the account-migration approval also shows a confirm dialog on the top activity. After the
 * switch, any push flagged to save a message is stored in DataDB under RequestUtil.requestFlag and
 * posted on the bus.
 */
package com.velnovan.nf.x.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.datautil.http.RequestUtil;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.app.MainApplication;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.app.UploadFiles;
import com.velnovan.nf.x.db.DataDB;
import com.velnovan.nf.x.event.E_Logout;
import com.velnovan.nf.x.event.E_OrderCanceled;
import com.velnovan.nf.x.event.E_RefreshOrder;
import com.velnovan.nf.x.event.E_StartCost;
import com.velnovan.nf.x.http.response.bean.R_CostInfo;
import com.velnovan.nf.x.http.response.bean.R_GetCar;
import com.velnovan.nf.x.http.response.bean.R_Msg;
import com.velnovan.nf.x.push.bean.R_Audit;
import com.velnovan.nf.x.push.bean.R_CancelOrder;
import com.velnovan.nf.x.push.bean.R_ChargeResult;
import com.velnovan.nf.x.push.bean.R_CouponNum;
import com.velnovan.nf.x.push.bean.R_ExLogin;
import com.velnovan.nf.x.push.bean.R_PushTips;
import com.velnovan.nf.x.push.bean.R_RefundResult;
import com.velnovan.nf.x.push.pushdata.GeneralPush;
import com.velnovan.nf.x.ui.activity.main.FirstAct;
import com.velnovan.nf.x.ui.activity.main.Main2Activity;
import com.velnovan.nf.x.ui.activity.order.IllegalListActivity;
import com.velnovan.nf.x.ui.activity.order.OrderListActivity;
import com.velnovan.nf.x.ui.activity.user.Login2Activity;
import com.velnovan.nf.x.ui.activity.user.UserActivity;
import com.velnovan.nf.x.ui.activity.user.UserAuthenticationActivity_;
import com.velnovan.nf.x.ui.activity.user.UserCouponsActivity;
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog;
import com.velnovan.nf.x.utils.unit.DataUtil;
import com.velnovan.nf.x.utils.unit.OrderUtil;
import com.velnovan.nf.x.utils.unit.PayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class PushManagerImp implements ParseGeneralData.GeneralPushListener {
    /**
     * Lazily created shared instance used by getInstance; the public constructor can still create
     * separate instances.
     */
    private static PushManagerImp instance = null;

    private Context context;
    private NotificationManager notificationManager;
    private EventBus eventBus;

    public PushManagerImp(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        eventBus = EventBus.getDefault();
    }

    /**
     * Creates the instance on the first call, using the context passed at that time; the context
     * given in later calls is ignored.
     */
    public static PushManagerImp getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManagerImp.class) {
                instance = new PushManagerImp(context);
            }
        }
        return instance;

    }

    /**
     * These must match the action strings the server sends in GeneralPush.getAction() character
     * for character, including spelling, because onPushSuccess matches on exact string equality.
     */
    private final String payResultAction = "PAY_RESULT_PUSH_ACTION";
    private final String timerentalAutoCancelAction = "TIMERENTAL_ORDER_AUTO_CANCEL_PUSH_ACTION";
    private final String offsiteLoginAction = "OFFSITE_LOGIN_PUSH_ACTION";
    private final String auditCustomerDataAction = "AUDIT_CUSTOMER_DATA_PUSH_ACTION";
    private final String setCustomerBlackAction = "SET_CUSTOMER_BLACK_PUSH_ACTION";
    private final String timerentalTakeCarAction = "TIMERENTAL_TAKE_CARL_PUSH_ACTION";
    private final String platformForcedReturnCarAction = "PLATFORM_FORCED_RETURN_CAR_PUSH_ACTION";
    private final String compulsoryReturnCarAuditAction = "COMPULSORY_RETURN_CAR_AUDIT_PUSH_ACTION";
    private final String addViolationAction = "ADD_VIOLATION_PUSH_ACTION";
    private final String violationAuditingAction = "VIOLATION_AUDITING_PUSH_ACTION";
    private final String addingExemptionsAction = "ADDING_EXEMPTIONS_PUSH_ACTION";
    private final String addingCouponsAction = "ADDING_COUPONS_PUSH_ACTION";
    private final String customerRefundAuditAction = "CUSTOMER_REFUND_AUDIT_PUSH_ACTION";
    private final String timerentalAutoStartAction = "TIMERENTAL_ORDER_AUTO_SATRT_PUSH_ACTION";

    private final String startChargeResultAction = "START_CHARGE_RESULT_PUSH_ACTION";
    private final String stopChargeResultAction = "STOP_CHARGE_RESULT_PUSH_ACTION";
    private final String verifyUseCarApplyAction = "VERIFY_USE_CAR_APPLY_PUSH_ACTION";
    private final String auditCustomerDataMoveAction = "AUDIT_CUSTOMER_DATA_MOVE_PUSH_ACTION";
    private final String changeCarMsgAction = "CHANGE_CAR_MSG_PUSH_ACTION";
    /**
     * Compares the activity's class name with the top activity of the most recent running task; a
     * null activity returns false.
     */
    public static boolean isTopActivity(Activity context) {
        if (context == null)
            return false;
        String cmdName = context.getClass().getName();
        return isActivityClassOnTop(context, cmdName);
    }

    private static boolean isActivityClassOnTop(Activity context, String activityClassName) {
        if (context == null || StringUtils.isEmptyString(activityClassName))
            return false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the most recent task; a null or empty list falls through to false.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

        if (taskInfo != null && taskInfo.size() > 0) {
            ComponentName componentName = taskInfo.get(0).topActivity;
            if (activityClassName.equals(componentName.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Always dismisses the dialog. Only on confirm does it open the /main/login route through
     * ARouter and finish every activity except Login2Activity, leaving the login screen as the
     * remaining one.
     */
    private static void handleDialogClose(Dialog dialog, boolean isConfirm) {
        dialog.dismiss();
        if (isConfirm) {
            LogUtils.d("-->toLogin()");
            ARouter.getInstance().build("/main/login").navigation();
            ActivityUtils.finishOtherActivities(Login2Activity.class);
        }
    }

    /**
     * Uses a single fixed confirm label with cancelable set to true, so tapping outside or
     * pressing back also closes the dialog.
     */
    private void showConfirmDialog(Activity topActivity, String title, String message, CommonOneDialog.OnCloseListener listener) {
        showCommonDialog(topActivity, title, message, "确定", true, listener);
    }


    public static long pushTime;
    private static int notificationId = 1;
    /**
     * Posts an auto-cancelling notification with the launcher icon and the default sound,
     * vibration and lights; tapping it opens clz.
     */
    private void showNotification(String title,String content,Class<?> clz){
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher))
                .setContentTitle(title)
                .setContentText(content).setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        Intent intent = new Intent(context, clz);
        // The PushAutoTrackHelper calls around getActivity and notify only report the intent,
        // pending intent and notification to the analytics SDK; the real PendingIntent still comes
        // from PendingIntent.getActivity.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT makes notifications that target the same
        // activity class share one PendingIntent; the intent carries no extras, so each tap still
        // just opens clz.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // From API 26 a notification needs a channel to be shown. Creating a channel again with an
        // existing id does not add a second channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //告诉系统通知的优先级，让通知悬挂显示
            NotificationChannel channel = new NotificationChannel("VelnoVan_notify_id", "VelnoVan_notify_name", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder.setChannelId("VelnoVan_notify_id");
        }

        // The static counter is incremented before use, so ids start at 2 and each notification
        // gets a fresh id instead of replacing the previous one; three pushes post ids 2, 3 and 4.
        ++notificationId;
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }

    /**
     * Shows nothing unless ActivityUtils reports a top activity that isTopActivity accepts. The
     * dialog is built inside runOnUiThread because this path is reached from the parser task,
     * which may not be on the main thread.
     */
    private void showDialogOnTop(String title, String message, CommonOneDialog.OnCloseListener listener){
        Activity topActivity = ActivityUtils.getTopActivity();
        if (isTopActivity(topActivity)) {
            ThreadUtils.runOnUiThread(() -> showConfirmDialog(topActivity, title, message, listener));
        }
    }

    /**
     * Called by ParseGeneralData for every non-null GeneralPush. Each case parses getResult()
     * again into its own bean, and a null bean skips that case's work. An empty or unknown action
     * skips the switch but still reaches the saved-message step below.
     */
    @Override
    public void onPushSuccess(GeneralPush generalPush) {
        String action = generalPush.getAction();
        if (!StringUtils.isEmptyString(action)) {
            switch (action) {
                case payResultAction://支付结果通知
                    // Only codes 1053 and 1054 are acted on; any other code leaves PayUtil
                    // untouched.
                    if (generalPush.getRspCode() == 1053){
                        PayUtil.getInstance().postPayResult(true);
                    }else if (generalPush.getRspCode() == 1054){
                        LogUtils.e("--> onPushSuccess :支付失败");
                        PayUtil.getInstance().onPayResp(false,"支付失败");
                    }
                    break;
                case timerentalAutoCancelAction://预约订单自动取消推送
                    R_CancelOrder cancelOrder = JSON.parseObject(generalPush.getResult(),R_CancelOrder.class);
                    // The cancel is applied only when its order id matches the order OrderUtil
                    // currently holds, so a push for another order does not clear the active one.
                    // Cancel types other than 03 and 04 clear the order and post the event without
                    // a notification.
                    if (cancelOrder != null && OrderUtil.isOrderIdMatch(cancelOrder.getOrderId())){
                        OrderUtil.getInstance().clearCurrentOrder();
                        eventBus.post(new E_OrderCanceled());
                        if (cancelOrder.getCancelType().equals("03")){
                            showNotification("订单已取消","订单因超时未取车,系统自动取消",FirstAct.class);
                        }else if (cancelOrder.getCancelType().equals("04")){
                            showNotification("订单已取消","工作人员已为您取消订单",FirstAct.class);
                        }
                    }
                    break;
                case offsiteLoginAction://异地登陆推送
                    R_ExLogin o = JSON.parseObject(generalPush.getResult(),R_ExLogin.class);
                    // The notification is posted before the logout. E_Logout then goes to the
                    // default bus, which is the same bus held in eventBus.
                    if (o != null && o.isExLogin()){
                        showNotification("用户已退出登录","您的帐号已在其他设备登录,如非本人操作,请尽快联系客服",Login2Activity.class);
                        MainApplication mainApplication = (MainApplication) x.app();
                        mainApplication.logout();
                        EventBus.getDefault().post(new E_Logout());
                    }
                    break;
                case auditCustomerDataAction://用户资料审核
                    R_Audit r_audit = JSON.parseObject(generalPush.getResult(),R_Audit.class);
                    if (r_audit != null && !StringUtils.isEmptyString(r_audit.getAuditResult())){
                        //05-审核通过，03-审核未通过
                        if ("05".equals(r_audit.getAuditResult())){
                            showNotification("用户资料审核","您的提交的资料已审核通过",FirstAct.class);
                        }else if ("03".equals(r_audit.getAuditResult())){
                            // Empties UploadFiles' shared file URL list before pointing the user
                            // back to the authentication screen.
                            UploadFiles.getInstance().fileUrls.clear();
                            showNotification("用户资料审核","您的提交的资料审核未通过,请重新上传清晰无误身份资料", UserAuthenticationActivity_.class);
                        }
                    }
                    break;
                case setCustomerBlackAction://设置用户黑名单通知
                    showNotification("帐号异常","您的帐号已进入黑名单,将限制使用车辆,如有疑问,请联系客服",FirstAct.class);
                    break;
                case timerentalTakeCarAction://预约取车确认通知
                    R_GetCar getCar = JSON.parseObject(generalPush.getResult(),R_GetCar.class);
                    if (getCar != null){
                        // The take-car time is recorded only while OrderUtil holds an order id;
                        // without one, the push has no effect.
                        if (OrderUtil.hasOrderId()){
                            showNotification("订单开始","您已取车成功,请开始使用车辆吧",Main2Activity.class);
                            OrderUtil.confirmTakeCarTime(getCar.getTakeCarTime());
                        }
                    }
                    break;
                case auditCustomerDataMoveAction://账号数据迁移申请审核结果
                    R_Audit r_audit_m = JSON.parseObject(generalPush.getResult(),R_Audit.class);
                    if (r_audit_m != null && !StringUtils.isEmptyString(r_audit_m.getAuditResult())){
                        // Result 1 logs out first, then shows the re-login dialog and a
                        // notification. Result 0 clears the upload list and notifies. Any other
                        // value does nothing.
                        if ("1".equals(r_audit_m.getAuditResult())){
                            MainApplication mApplication = (MainApplication) x.app();
                            mApplication.logout();
                            // The dialog appears only if there is a top activity; confirming it
                            // leads to login through handleDialogClose.
                            showDialogOnTop("账号数据迁移", "您的提交的账号数据迁移申请已审核通过,请重新登陆新账号",((dialog, isConfirm) -> handleDialogClose(dialog, isConfirm)));
                            showNotification("账号数据迁移","您的提交的账号数据迁移申请已审核通过",Login2Activity.class);
                        }else if ("0".equals(r_audit_m.getAuditResult())){
                            UploadFiles.getInstance().fileUrls.clear();
                            showNotification("账号数据迁移","您的提交的账号数据迁移申请审核未通过",Main2Activity.class);
                        }
                    }
                    break;
                case addViolationAction://添加违章信息通知
                    showNotification("违章通知","您有一条新的违章信息待处理",IllegalListActivity.class);
                    break;

                // Both actions share this handling: notify, clear the current order and the stored
                // point info, then post the R_CostInfo bean itself as the event.
                case platformForcedReturnCarAction://平台强制还车通知
                case compulsoryReturnCarAuditAction://强制还车信息审核结果
                    R_CostInfo costInfo = JSON.parseObject(generalPush.getResult(),R_CostInfo.class);
                    if (costInfo != null){
                        showNotification("订单结束","工作人员已帮您还车成功,订单已结束",OrderListActivity.class);
                        OrderUtil.getInstance().clearCurrentOrder();
                        DataUtil.clearPointInfo();
                        eventBus.post(costInfo);
                    }
                    break;
                // No payload is parsed here; the event is posted before the notification.
                case timerentalAutoStartAction://预约取车超时，系统自动开始计费
                    eventBus.post(new E_StartCost());
                    showNotification("开始计费","您的订单因超时未取车,系统已开始计费",Main2Activity.class);
                    break;
                case customerRefundAuditAction://保证金退款审核结果
                    R_RefundResult r_result = JSON.parseObject(generalPush.getResult(),R_RefundResult.class);
                    // Any isAudit value other than 1 is treated as a rejection, and
                    // getNoAuditDesc() is appended to the text; string concatenation turns a null
                    // reason into the text null.
                    if (r_result != null && !StringUtils.isEmptyString(r_result.getIsAudit())){
                        if ("1".equals(r_result.getIsAudit())){
                            showNotification("退款审核","您的保证金退款已通过审核,退款将在2-7个工作日内退还至原支付帐户",UserActivity.class);
                        }else{
                            showNotification("退款审核","您的保证金退款未通过审核,原因:"+r_result.getNoAuditDesc(),UserActivity.class);
                        }
                    }
                    break;

                case addingExemptionsAction://费用减免通知
                    showNotification("费用减免","您有一个订单有费用减免,点击查看",OrderListActivity.class);
                    break;
                case addingCouponsAction://新增优惠券通知
                    // With a parsed bean, the count comes from getNumber(), so 3 gives a text
                    // about 3 new coupons. When parsing yields null, a fixed single-coupon text is
                    // used instead.
                    R_CouponNum num = JSON.parseObject(generalPush.getResult(),R_CouponNum.class);
                    if (num != null){
                        showNotification("优惠券", "您新增了"+num.getNumber()+"张优惠券,点击查看",UserCouponsActivity.class);
                    }else{
                        showNotification("优惠券", "您新增了一张优惠券,点击查看",UserCouponsActivity.class);
                    }
                    break;
                case verifyUseCarApplyAction://公务用车申请审核结果
                    R_Audit r_Audit = JSON.parseObject(generalPush.getResult(),R_Audit.class);
                    if (r_Audit != null && !StringUtils.isEmptyString(r_Audit.getAuditResult())){
                        // This action uses its own codes: 02 gives the approval notification, 04
                        // clears the upload list and gives the rejection notification, and any
                        // other value is ignored.
                        if ("02".equals(r_Audit.getAuditResult())){
                            showNotification("公务用车审核","您的提交的公务用车申请已审核通过",Main2Activity.class);
                        }else if ("04".equals(r_Audit.getAuditResult())){
                            UploadFiles.getInstance().fileUrls.clear();
                            showNotification("公务用车审核","您的提交的公务用车申请未审核通过",Main2Activity.class);
                        }
                    }
                    break;
                // Posts only E_RefreshOrder; no notification is shown and no payload is read.
                case changeCarMsgAction://更换车辆通知
                    eventBus.post(new E_RefreshOrder());
                    break;
                case violationAuditingAction://违章处理审核结果
                    showNotification("违章处理审核","您有一条违章信息已审核,请点击查看审核结果",IllegalListActivity.class);
                    break;

                case startChargeResultAction://开始充电结果通知
                    R_ChargeResult r_chargeResult = JSON.parseObject(generalPush.getResult(),R_ChargeResult.class);
                    if (r_chargeResult != null){
                        r_chargeResult.setStartCharge(true);
                        // Once the bean is parsed it is always posted, marked as a start result.
                        // Only status 2 sets the global charging flag, sets success and notifies;
                        // for other statuses, success keeps whatever parsing gave it.
                        if (r_chargeResult.getChargerOrderStatus() == 2){
                            RunningConstant.isCharging = true;
                            r_chargeResult.setSuccess(true);
                            showNotification("充电成功", "您已成功启动充电桩",Main2Activity.class);
                        }
                        eventBus.post(r_chargeResult);
                    }
                    break;
                case stopChargeResultAction://停止充电结果通知
                    R_ChargeResult r_stopResult = JSON.parseObject(generalPush.getResult(),R_ChargeResult.class);
                    if (r_stopResult != null){
                        r_stopResult.setStartCharge(false);
                        // Mirrors the start case: status 4 clears RunningConstant.isCharging, sets
                        // success and notifies, and the bean is posted either way with startCharge
                        // false.
                        if (r_stopResult.getChargerOrderStatus()==4){
                            RunningConstant.isCharging = false;
                            r_stopResult.setSuccess(true);
                            showNotification("停止充电", "您已成功停止充电桩",Main2Activity.class);
                        }
                        eventBus.post(r_stopResult);
                    }
                    break;
                // This action is matched by a literal string in the case label, not by one of the
                // action fields above.
                case "ADDING_ARREARS_PUSH_ACTION":
                    R_PushTips tips = JSON.parseObject(generalPush.getResult(),R_PushTips.class);
                    // Only when needPrompt() is true is the bean filled with a title, button text
                    // and the /order/arrearsList route, flagged as coming from a push, and posted;
                    // otherwise nothing happens.
                    if (tips != null && tips.needPrompt()){
                        tips.setTitle("费用支付");
                        tips.setButtonStr("确认支付");
                        tips.setLocalUrl("/order/arrearsList");
                        tips.setFromPush(true);
                        eventBus.post(tips);
                    }
                    break;
            }
        }

        // Runs after the switch for every successful push, whatever its action. The new-message
        // flag key is suffixed with RequestUtil.requestFlag, so each value gets its own flag. The
        // message is stamped with that same value as its user id, then saved or updated in DataDB
        // and posted.
        if (generalPush.hasSaveMSG()){
            SPStaticUtils.put("isHasNewMessage"+ RequestUtil.requestFlag,true);
            R_Msg msgBean = generalPush.getMsgBean();
            msgBean.setUserId(RequestUtil.requestFlag);
            DataDB.getInstance().saveOrUpdate(msgBean);
            eventBus.post(msgBean);
        }

    }

    /**
     * A parse failure is only logged; no notification or event follows.
     */
    @Override
    public void onPushFailed(String msg) {
        LogUtils.e("onPushFailed:" + msg);
    }

    /**
     * Empty input returns before any task is created. Otherwise the parser is handed to x.task(),
     * and onPushSuccess or onPushFailed runs on that task's thread.
     */
    public void parsePushData(String data) {
        if (StringUtils.isEmptyString(data))
            return;
        // Each call gets its own parser instance, so queued pushes keep their own data.
        ParseGeneralData pushParser = new ParseGeneralData(this);
        pushParser.setData(data);
        x.task().run(pushParser);
    }


    /**
     * Builds a CommonOneDialog with the given positive-button text and shows it, then applies the
     * cancelable settings to the dialog already showing.
     */
    protected void showCommonDialog(Context context, String title, String message, String left,boolean cancelable, CommonOneDialog.OnCloseListener listener) {
        CommonOneDialog mDialog = new CommonOneDialog(context, R.style.dialog,message,listener);
        mDialog.setTitle(title).setPositiveButton( left)
                .show();
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.setCancelable(cancelable);
    }

}
