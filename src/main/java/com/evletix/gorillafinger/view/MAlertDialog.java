/*
 * Builds and shows a confirm/cancel dialog from a custom layout: the caller's texts go into its
 * views, an optional gift image and divider are toggled, and the dialog is sized to five sixths of
 * DensityUtil.getWidth. Confirm passes the message text to the OnConfirmListener and then closes
 * the dialog; cancel only closes it.
 */
package com.evletix.gorillafinger.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletix.gorillafinger.R;
import com.evletix.gorillafinger.utils.DensityUtil;
import com.evletix.gorillafinger.utils.StringUtil;

public class MAlertDialog {
    /**
     *
     * 自定义对话框
     * @param alertlistener 点击确定按钮的监听
     */
    public static void show(final Activity activity, String title, boolean isGift, String message, String confirmText, String cancelText, final OnConfirmListener alertlistener) {
        View view = View.inflate(activity, R.layout.view_alert, null);
        final TextView title_tv = (TextView) view.findViewById(R.id.title);
        final TextView message_tv = (TextView) view.findViewById(R.id.message);
        TextView confirm_btn = (TextView) view.findViewById(R.id.confirm);
        ImageView iv_gift = (ImageView) view.findViewById(R.id.iv_gift);
        View line = view.findViewById(R.id.view);
        if (isGift){
            line.setVisibility(View.VISIBLE);
            iv_gift.setVisibility(View.VISIBLE);
        }
        else {
            line.setVisibility(View.GONE);
            iv_gift.setVisibility(View.GONE);
        }
        confirm_btn.setText(confirmText);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel);
        cancel_btn.setText(cancelText);
        message_tv.setText(message);
        // A null or empty title leaves the title view as the layout inflated it.
        if (!StringUtil.isNullOrEmpty(title)) {
            title_tv.setText(title);
        }
        final AlertDialog mlert = new AlertDialog.Builder(activity).create();
        mlert.setCancelable(true);
        mlert.show();
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        mlert.setContentView(view);
        // Divides before multiplying, so a width of 1000 gives 166 * 5 = 830; the height wraps the
        // content.
        mlert.getWindow().setLayout(DensityUtil.getWidth(activity) / 6 * 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        confirm_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener gets null, not an empty string, when the message is empty.
                String content = null;
                if (!StringUtil.isNullOrEmpty(message_tv.getText().toString())) {
                    content = message_tv.getText().toString();
                }
                // The callback runs before dismiss, while the dialog is still showing.
                alertlistener.onConfirmClick(content);
                mlert.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mlert.dismiss();
            }
        });
    }

    /**
     *
     * 确认操作的回调接口
     */
    public interface OnConfirmListener {

        public void onConfirmClick(String context);
    }
}
