/*
 * Uses one shared instance for every screen. A caller first calls createPicker or init, then
 * setOnTimeSelectListener, then show(v), and the listener has to come after the prepare step
 * because prepare clears it. Each show builds a new dialog from the stored bounds and mode. When
 * the current dialog's content leaves the window, its context and listener are dropped, so a later
 * show without a new prepare does nothing.
 */
package com.velnovan.nf.x.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * One shared picker for a date (createPicker) or a date and time (init) between two bounds. The
 * bounds may come in either order. On confirm the chosen moment, held within the bounds, goes to
 * the listener together with the view the picker was shown for.
 */
public class TimerPicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(View v, Date date);
    }

    /**
     * The instance is created lazily under synchronization in getInstance. Because it is shared,
     * preparing a picker for one screen replaces the state left by another.
     */
    private static TimerPicker instance;

    private Context context;
    private Calendar min;
    private Calendar max;
    private boolean withTime;
    private OnTimeSelectListener listener;
    private AlertDialog dialog;

    private TimerPicker() {
    }

    public static synchronized TimerPicker getInstance() {
        if (instance == null) {
            instance = new TimerPicker();
        }
        return instance;
    }

    /** A date picker. */
    public TimerPicker createPicker(Context context, Calendar start, Calendar end) {
        return prepare(context, start, end, false);
    }

    /** A date and time picker. */
    public TimerPicker init(Context context, Calendar start, Calendar end) {
        return prepare(context, start, end, true);
    }

    public TimerPicker setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        closeDialog();
        context = null;
        listener = null;
    }

    private void closeDialog() {
        // The field is cleared before dismissing, so this dialog's detach callback sees dialog !=
        // created and keeps the context and listener. show() needs this, because it closes the old
        // dialog right before it builds the new one.
        AlertDialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }

    /** Shows the picker prepared last; v is handed back to the listener. */
    public void show(final View v) {
        // Nothing is shown if prepare was never called, or after dismiss() or detach cleared the
        // context.
        if (context == null) return;
        closeDialog();
        final DatePicker datePicker = new DatePicker(context);
        // Only the date is bounded here. The time picker has no limits, so the confirm handler
        // clamps the final moment instead.
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        // The picker opens at the lower bound, down to its hour and minute. For example, a minimum
        // of day 10 at 09:30 opens on day 10 showing 09:30.
        final Calendar shown = (Calendar) min.clone();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        final TimePicker timePicker = withTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(shown.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        // The listener is captured when the dialog is shown, so a later setOnTimeSelectListener or
        // dismiss does not change the listener this dialog calls.
        final OnTimeSelectListener onSelect = listener;
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setPositiveButton("确定", (d, which) -> {
                    // Starting from a clone of min keeps min's time zone, seconds and
                    // milliseconds. In date-only mode the hour and minute also stay those of min.
                    Calendar chosen = (Calendar) min.clone();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        chosen.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    // With min at day 10 09:30, picking day 10 at 08:00 is before min and becomes
                    // 09:30. With max at day 20 18:00, picking day 20 at 23:00 becomes 18:00.
                    if (chosen.before(min)) chosen = (Calendar) min.clone();
                    if (chosen.after(max)) chosen = (Calendar) max.clone();
                    if (onSelect != null) onSelect.onTimeSelect(v, chosen.getTime());
                })
                .create();
        final AlertDialog created = dialog;
        // The content leaves the window whenever the dialog goes away, whether by button, back or
        // outside tap. State is cleared only if this dialog is still the current one, so a newer
        // dialog keeps its own state.
        content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (dialog == created) {
                    dialog = null;
                    context = null;
                    listener = null;
                }
            }
        });
        dialog.show();
    }

    private TimerPicker prepare(Context context, Calendar start, Calendar end, boolean withTime) {
        // Any open dialog closes and the previous caller's listener is dropped before the new
        // bounds are stored.
        dismiss();
        this.context = context;
        // A null start means now, and a null end collapses the range to the start alone.
        Calendar a = start != null ? start : Calendar.getInstance();
        Calendar b = end != null ? end : a;
        // The bounds are swapped when they arrive reversed, so a start of day 20 and an end of day
        // 10 give min day 10 and max day 20.
        this.min = a.after(b) ? b : a;
        this.max = a.after(b) ? a : b;
        this.withTime = withTime;
        this.listener = null;
        return this;
    }
}
