package com.velnovan.nf.x.ui.view;

import android.view.View;

import androidx.annotation.CheckResult;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.x.ui.Preconditions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DefaultObserver;

import java.util.concurrent.TimeUnit;

/**
 * Helpers for creating {@linkplain Observable observable}
 * sequences for {@link View} click events.
 */
public class RxView {

    /**
     * Return an {@link Observable} that emits the given {@link View} each time it is clicked.
     * <p>
     * The click listener stays installed on the view after the
     * {@linkplain DefaultObserver observer} is disposed.
     */
    @CheckResult
    private static Observable<View> clicks(View view) {
        Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    /**
     * A subscription function that installs a {@link View.OnClickListener} into
     * {@code view}.
     */
    private static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
        private View view;

        public ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(ObservableEmitter<View> e) throws Exception {
            Preconditions.checkMainThread();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    emitClick(e,v);
                }
            };

            // This replaces any click listener already set on the view.
            view.setOnClickListener(listener);
        }

        private void emitClick(ObservableEmitter emitter, View v) {
            // Emits the captured view rather than v. The analytics call below still runs after
            // disposal.
            if(!emitter.isDisposed())
                emitter.onNext(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    public interface Action1<T> {
        void call(T t);
    }

    /**
     * Each view gets its own throttled stream. Only the first click in every interval, in
     * milliseconds, reaches action. Calling this again for the same view replaces its earlier
     * listener.
     */
    public static void throttleClicks(final Action1<View> action, long interval, View... viewIds) {
        for (View viewId : viewIds) {
            clicks(viewId).throttleFirst(interval, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<View>() {
                @Override
                public void onNext(View v) {
                    action.call(v);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }


}
