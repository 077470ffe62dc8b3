/* Stand-in for the com.viterbi.common library: base activity of the app's screens. The subclass
 * calls setDataBindingLayout(layout) from onCreate; that sets the content through data binding and
 * then calls initView() and bindEvent(). Clicks on views given "this" as listener go to
 * onClickCallback(View). */
package com.viterbi.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.dialog.LoadingDialog;

public abstract class BaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {
    protected VDB binding;
    /** This activity; set before setDataBindingLayout, so initView can use it. */
    protected AppCompatActivity mContext = this;
    protected P presenter;
    private LoadingDialog loadingDialog;

    /** Sets the layout as content view, keeps its binding, then runs initView() and bindEvent(). */
    protected void setDataBindingLayout(int layoutResId) {
        binding = DataBindingUtil.setContentView(this, layoutResId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /** Starts cls with the bundle's entries as extras (bundle may be null). */
    protected void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Shows the loading dialog (once, however often it is called). */
    public void showLoadingDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showSafely();
    }

    /** Hides the loading dialog; harmless when it is not showing. */
    public void hideLoadingDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                }
            });
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.hideSafely();
        }
    }

    /** BaseView's "request finished" hook; screens that implement a BaseView may override it. */
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
