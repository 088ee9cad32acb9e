/*
 * Runs one app-wide 60-second countdown for resending a login verification code, reporting
 * remaining seconds and the timeout to a single CodeEvent. startCountDown replaces the current
 * timer, and MyCount updates isCounting on each tick and at the end. On finish, MyCount posts
 * checkTimeout through the xUtils task manager, which reports the timeout only if no new tick has
 * set isCounting again by then.
 */
package com.velnovan.nf.x.utils;

import android.os.CountDownTimer;

import org.xutils.x;

public class LoginCodeUtil {
    private MyCount countDown;

    private CodeEvent codeEvent;

    private boolean isCounting = false;

    private void scheduleTimeoutCheck() {
        x.task().autoPost(() -> checkTimeout());
    }

    private void checkTimeout() {
        if (!isCounting) {
            notifyTimeout();
        }
    }

    /**
     * Double-checked locking; volatile makes other threads see a fully constructed instance.
     */
    private volatile static LoginCodeUtil instance;

    public static LoginCodeUtil getInstance() {
        if (instance == null) {
            synchronized (LoginCodeUtil.class) {
                if (instance == null) {
                    instance = new LoginCodeUtil();
                }
            }
        }
        return instance;
    }

    // 通知超时
    private void notifyTimeout() {
        if (codeEvent != null) {
            codeEvent.onGetCodeTimeOut();
        }
    }

    // 验证码倒计时回调
    public interface CodeEvent {
        public void onGetCodeTimeOut();

        public void onGettingCode(String time);
    }

    // 取消倒计时
    public void cancelCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = null;
    }

    public void setCodeEvent(CodeEvent codeEvent) {
        this.codeEvent = codeEvent;
    }

    // 启动倒计时
    public void startCountDown() {
        if (countDown != null && isCounting) {
            countDown.cancel();
            isCounting = false;
        }
        // 60000 ms in total with 1000 ms ticks; the first text is sent here at once because the
        // timer's first tick arrives later.
        countDown = new MyCount(60000, 1000);
        countDown.start();
        if (codeEvent != null) {
            codeEvent.onGettingCode("60秒后重新获取");
        }
    }

    // 倒计时类
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 倒计时完成
        @Override
        public void onFinish() {
            isCounting = false;
            scheduleTimeoutCheck();
        }

        // 倒计时进行中
        @Override
        public void onTick(long millisUntilFinished) {
            isCounting = true;
            if (codeEvent != null) {
                // Integer division truncates, so 59400 ms left shows as 59秒后重新获取.
                codeEvent.onGettingCode(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }
    }
}
