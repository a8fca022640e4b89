/*
 * Stand-in for the pickerview's TimePickerView (3.x API, not served by any registry): a dialog
 * showing the given custom layout. The layout's NumberPicker wheels carry the ids year, month, day,
 * hours, min and second; those that setType turns on show, start at setDate's date, and returnData
 * hands the date they show to onTimeSelect.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final String[] WHEELS = {"year", "month", "day", "hours", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Dialog dialog;
    private final View layout;
    private final NumberPicker[] wheels = new NumberPicker[WHEELS.length];
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        layout = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        for (int i = 0; i < WHEELS.length; i++) {
            int id = context.getResources().getIdentifier(WHEELS[i], "id", context.getPackageName());
            wheels[i] = id == 0 ? null : (NumberPicker) layout.findViewById(id);
            if (wheels[i] != null) {
                wheels[i].setMinValue(RANGES[i][0]);
                wheels[i].setMaxValue(RANGES[i][1]);
                wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(layout);
        }
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        setDate(date);
    }

    /** Sets the wheels to this date; January is 0, as in Calendar. */
    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        for (int i = 0; i < WHEELS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    /** Hands the date on the shown wheels to onTimeSelect; hidden wheels keep setDate's values. */
    public void returnData() {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < WHEELS.length; i++) {
            if (wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE) {
                chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        listener.onTimeSelect(chosen.getTime(), layout);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
