/*
 * Bottom sheet that lists the close or refund reasons given to setSpecList. A tap on a reason hands
 * its key and its words to the ActionListener and closes the sheet; the cancel row just closes it.
 */
package com.quatador.rxd.ui.myorder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.CloseReasonBean;
import com.quatador.rxd.ui.tuangou.AbsDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TuoHuoDialogFragment extends AbsDialogFragment {

    /**
     * Reasons to show. Set them before the dialog is created, because onCreateDialog builds the
     * list adapter from this reference once.
     */
    private List<CloseReasonBean> specList;
    /**
     * Receives the tapped reason. It must be set before any row is tapped, since the click handler
     * calls it directly.
     */
    private ActionListener actionListener;

    public void setSpecList(List<CloseReasonBean> specList) {
        this.specList = specList;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tuohuo;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Stretches the window to the full screen width, lets its height follow the reason list
        // and pins it to the bottom edge, so it rises as a sheet with the bottom-to-top animation.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Each row shows only the reason's value text; the key is kept back for the listener.
        BaseQuickAdapter<CloseReasonBean, BaseViewHolder> adapter = new BaseQuickAdapter<CloseReasonBean, BaseViewHolder>(R.layout.item_tuohuo_reason, specList) {
            @Override
            protected void convert(BaseViewHolder helper, CloseReasonBean item) {
                helper.setText(R.id.tv_tuohuo_reason, item.getValue());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes specList, the list the adapter was built on, so the tapped row
                // and the reason match.
                CloseReasonBean reason = specList.get(position);
                // The key comes first, then the shown text: a reason with key k and value v
                // arrives as onPayResult(k, v), and the sheet then closes on its own.
                actionListener.onPayResult(reason.getKey(), reason.getValue());
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tuohuo_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // This closes the sheet without calling the listener, so no reason is reported.
        findViewById(R.id.btn_tuohuo_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * Callback for a chosen reason: key is the reason's key and value its shown text.
     */
    public interface ActionListener {
        void onPayResult(String key, String value);
    }
}
