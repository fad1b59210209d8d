package com.lanlalix.park.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs built in code. Every button closes its dialog after running the listener given for it.
 */
public class DialogUtil {

    /**
     * Terms consent. The content is HTML whose links open in the browser. The dialog can only be
     * left through "同意" (onAgree) or "不同意" (onDisagree).
     */
    public static void showTiaoKuanDialog(Activity activity, String title, String content,
                                          View.OnClickListener onAgree, View.OnClickListener onDisagree) {
        TextView textView = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, 0);
        textView.setText(Html.fromHtml(content));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(textView)
                .setCancelable(false)
                .setPositiveButton("同意", listener(onAgree))
                .setNegativeButton("不同意", listener(onDisagree))
                .show();
    }

    /**
     * Asks before cancelling a booking: "确认取消" runs onConfirm, "暂不取消" only closes.
     */
    public static void cancleBookingDialog(Activity activity, String title, String content,
                                           View.OnClickListener onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确认取消", listener(onConfirm))
                .setNegativeButton("暂不取消", null)
                .show();
    }

    /**
     * Two buttons: negativeText (left) runs negativeListener, positiveText (right) runs
     * positiveListener. An empty content shows the title alone.
     */
    public static void showSimpleDialog2(Activity activity, String title, String content,
                                         String negativeText, String positiveText,
                                         View.OnClickListener positiveListener,
                                         View.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton(negativeText, listener(negativeListener))
                .setPositiveButton(positiveText, listener(positiveListener));
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener listener(final View.OnClickListener onClickListener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    View button = ((AlertDialog) dialog).getButton(which);
                    onClickListener.onClick(button);
                }
            }
        };
    }
}
