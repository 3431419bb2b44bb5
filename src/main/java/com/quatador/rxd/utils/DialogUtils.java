/*
 * Ready-made dialogs. showDeleteFabuDialog asks the user to confirm an action (a title, a
 * question, 取消 and 确定); only 确定 calls the listener.
 */
package com.quatador.rxd.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quatador.rxd.listener.OnDelectSuccesListener;

public class DialogUtils {

    public static AlertDialog showDeleteFabuDialog(Context context, String title, String content, final OnDelectSuccesListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (listener != null) {
                            listener.onSucces();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
