/*
 * Bottom sheet that shows the amount to pay (setCoinBean) with Alipay as the way to pay. The pay
 * button and the close button both dismiss the sheet and report to the host through its
 * ActionListener: onChargeClick to pay, onCloseClick to leave the order unpaid. The sheet can only
 * be left through these two buttons.
 */
package com.quatador.rxd.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatador.rxd.R;

public class LiveChargePayDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Amount shown on the sheet, e.g. "152.70".
     */
    private String mCoin;
    private ActionListener mActionListener;

    public void setCoinBean(String coin) {
        mCoin = coin;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_live_charge_pay);
        setCancelable(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ((TextView) dialog.findViewById(R.id.pay_money)).setText("¥" + mCoin);
        dialog.findViewById(R.id.btn_pay).setOnClickListener(this);
        dialog.findViewById(R.id.btn_close).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
        if (mActionListener == null) {
            return;
        }
        if (id == R.id.btn_pay) {
            mActionListener.onChargeClick();
        } else if (id == R.id.btn_close) {
            mActionListener.onCloseClick();
        }
    }

    public interface ActionListener {
        void onChargeClick();

        void onCloseClick();
    }
}
