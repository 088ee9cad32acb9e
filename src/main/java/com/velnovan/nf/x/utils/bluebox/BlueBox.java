/*
 * Sends a command to a vehicle over Bluetooth after guiding the user through permissions and
 * turning the adapter on. sendCommand requests BLUETOOTH; if the adapter is already on, the
 * command goes out at once. If the adapter is off, the chain requests BLUETOOTH_ADMIN, retries
 * turning Bluetooth on from an io thread and sends after a one-second delay, or falls back to a
 * dialog that opens system settings. The shared instance holds one listener, which receives tips
 * and loading calls and is also handed to BlueBoxImpl. As a lifecycle observer it dismisses the
 * dialog and disconnects on stop, and tears down BlueBoxImpl and clears the listener on destroy.
 */
package com.velnovan.nf.x.utils.bluebox;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.velnovan.nf.datautil.bluebox.BlueBoxImpl;
import com.velnovan.nf.datautil.bluebox.BluetoothManager;
import com.velnovan.nf.datautil.view.dialog.OpenBlueDialog;

import io.reactivex.ObservableConverter;
import io.reactivex.schedulers.Schedulers;

import org.xutils.x;

public class BlueBox implements DefaultLifecycleObserver {

    /**
     * Volatile together with the double-checked locking in getInstance, so callers of getInstance
     * share one instance and other threads see it fully constructed.
     */
    private static volatile BlueBox instance;
    private BlueBoxImpl.BlueBoxListener listener;
    private OpenBlueDialog openBlueDialog;

    public String tip = "";

    /**
     * Created once in the constructor, so every command sent through this object goes through the
     * same BlueBoxImpl.
     */
    private final BlueBoxImpl blueBoxImpl;

    public BlueBox() {
        blueBoxImpl = BlueBoxImpl.of();
    }

    public static BlueBox getInstance() {
        if (instance == null) {
            synchronized (BlueBox.class) {
                if (instance == null) {
                    instance = new BlueBox();
                }
            }
        }
        return instance;
    }

    public void sendCommand(ObservableConverter<Boolean, ObservableSubscribeProxy<Boolean>> converter, String cmd, String lockNo, boolean checkDevice) {
        try {
            // Clears the shared static write flag before a new command starts.
            BlueBoxImpl.isWriting = false;
            // A top activity that is not a FragmentActivity throws ClassCastException here. Only
            // exceptions raised while building the subscription reach the catch below; exceptions
            // thrown later inside the subscriber do not.
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
            ToastUtils.showShort("使用蓝牙离线控制车辆");
            new RxPermissions(activity)
                    .request(Manifest.permission.BLUETOOTH)
                    .as(converter).subscribe(aBoolean -> {
                        onBluetoothPermissionResult(activity, cmd, lockNo, checkDevice, converter, aBoolean);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort( "蓝牙控制异常,请重新打开APP重试");
        }
    }

    /**
     * Granted and adapter on leads to sending on the UI thread. Granted, adapter off and Bluetooth
     * supported leads to the admin request. An unsupported device or a denied permission only
     * produces a tip, and only when a listener is set.
     */
    private void onBluetoothPermissionResult(FragmentActivity activity, String cmd, String lockNo, boolean checkDevice, ObservableConverter<Boolean, ObservableSubscribeProxy<Boolean>> converter, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (isBluetoothEnabled()) {
                // autoPost runs the send on the UI thread, directly when already there.
                x.task().autoPost(() -> sendCmdAfterBluetoothOn(activity, cmd, lockNo, checkDevice));
            } else {
                if (BluetoothManager.isBluetoothSupported()) {
                    requestAdminPermission(activity, converter, cmd, lockNo, checkDevice);
                } else {
                    if (listener != null) {
                        listener.showResultTips("此设备不支持蓝牙", false);
                    }
                }
            }
        } else {
            if (listener != null){
                listener.showResultTips("已经拒绝蓝牙权限,无法控制车辆了~~~", false);
            }
        }
    }

    private void sendCmdAfterBluetoothOn(FragmentActivity activity, String cmd, String lockNo, boolean checkDevice) {
        sendCmdWithLoading(activity, cmd, lockNo, checkDevice);
    }

    /**
     * Loading is shown before the hand-off; BlueBoxImpl received the same listener in setListener.
     */
    private void sendCmdWithLoading(FragmentActivity activity, String cmd, String lockNo, boolean checkDevice) {
        if (listener != null){
            listener.showLoading();
        }
        blueBoxImpl.sendCmd(activity, cmd, lockNo, checkDevice);
    }

    /**
     * observeOn(Schedulers.io()) moves the result handling off the main thread. onEnableResult can
     * sleep in tryTurnOnBluetooth for up to 3 × 800 ms = 2.4 s.
     */
    private void requestAdminPermission(FragmentActivity activity, ObservableConverter<Boolean, ObservableSubscribeProxy<Boolean>> converter, String cmd, String lockNo, boolean checkDevice) {
        new RxPermissions(activity)
                .request(Manifest.permission.BLUETOOTH_ADMIN).observeOn(Schedulers.io()).as(converter).subscribe(aBoolean -> {
                    onEnableResult(activity, cmd, lockNo, checkDevice, aBoolean);
                });
    }

    /**
     * This runs on an io thread, so every UI step is posted back through x.task(). Both a denied
     * permission and a failed enable fall back to the settings dialog; after a successful enable
     * the send waits 1000 ms.
     */
    private void onEnableResult(FragmentActivity activity, String cmd, String lockNo, boolean checkDevice, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (tryTurnOnBluetooth()){
                x.task().postDelayed(() -> sendCmdAfterBluetoothOn(activity, cmd, lockNo, checkDevice), 1000);
            }else {
                x.task().autoPost(this::showOpenBlueDialog);
            }
        } else {
            x.task().autoPost(this::showOpenBlueDialog);
        }
    }

    /**
     * At most three attempts, each followed by an 800 ms sleep when it fails. If all three return
     * false, the final check still returns true when the adapter came on in the meantime. An
     * interrupt only cuts one sleep short, and the loop goes on.
     */
    private boolean tryTurnOnBluetooth() {
        for (int i = 0; i < 3; i++) {
            if (BluetoothManager.turnOnBluetooth()) return true;
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return BluetoothManager.isBluetoothEnabled();
    }

    private boolean isBluetoothEnabled() {
        return BluetoothManager.isBluetoothEnabled();
    }

    /**
     * The dialog is stored in a field so onStop can dismiss it; each call builds a new dialog.
     */
    private void showOpenBlueDialog() {
        openBlueDialog = new OpenBlueDialog(ActivityUtils.getTopActivity(), this::onDialogConfirm);
        openBlueDialog.show();
    }

    /**
     * When ActivityUtils.getTopActivity() returns null, the application context is used for intent resolution.
     * Bluetooth settings are tried first, then general settings, then a toast. The resolveActivity
     * checks avoid starting an intent that no activity handles.
     */
    private void onDialogConfirm(Dialog dialog, boolean aBoolean) {
        // When the flag is false nothing happens, and this method never dismisses the dialog
        // passed in.
        if (aBoolean) {
            Context context = ActivityUtils.getTopActivity();
            if (context == null) {
                context = x.app();
            }
            Intent bluetoothIntent = buildBluetoothSettingsIntent();
            if (bluetoothIntent.resolveActivity(context.getPackageManager()) != null) {
                ActivityUtils.startActivity(bluetoothIntent);
            } else {
                Intent appIntent = buildAppSettingsIntent();
                if (appIntent.resolveActivity(context.getPackageManager()) != null) {
                    ActivityUtils.startActivity(appIntent);
                } else {
                    ToastUtils.showShort("请手动打开系统设置,开启蓝牙功能");
                }
            }
        }
    }

    private Intent buildBluetoothSettingsIntent() {
        Intent intent = new Intent();
        // NEW_TASK is required because ActivityUtils.startActivity may start this intent from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        return intent;
    }

    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_SETTINGS);
        return intent;
    }

    public boolean isConnected() {
        return blueBoxImpl.isConnected();
    }

    /**
     * Returns this for chaining. Passing null clears the listener both here and in BlueBoxImpl,
     * which onDestroy relies on.
     */
    public BlueBox setListener(BlueBoxImpl.BlueBoxListener listener) {
        this.listener = listener;
        blueBoxImpl.setBlueBoxListener(listener);
        return this;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (blueBoxImpl != null) {
            blueBoxImpl.onDestroy();
        }
        // The instance is a shared singleton, so clearing the listener and dialog here drops its
        // references to the owner's callbacks and views.
        setListener(null);
        openBlueDialog = null;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (openBlueDialog != null && openBlueDialog.isShowing()) {
            openBlueDialog.dismiss();
        }
        // Disconnects only when a connection exists; the dialog is dismissed first whether or not
        // a connection exists.
        if (isConnected()){
            blueBoxImpl.disConnect();
        }
    }
}
