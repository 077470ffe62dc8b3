/* Stand-in for the com.viterbi.common library: base fragment of the app's pages. Its view is the
 * data-binding inflation of onSetLayoutId(); then initView() and bindEvent() run. Clicks on views
 * given "this" as listener go to onClickCallback(View). */
package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.LoadingDialog;

public abstract class BaseFragment<VDB extends ViewDataBinding, P extends BasePresenter> extends Fragment
        implements View.OnClickListener {
    protected VDB binding;
    /** The hosting activity; set before initView runs. */
    protected FragmentActivity mContext;
    private LoadingDialog loadingDialog;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        initView();
        bindEvent();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /** Starts cls with the bundle's entries as extras (bundle may be null). */
    protected void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Shows the loading dialog over the hosting activity (once, however often it is called). */
    public void showLoadingDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.showSafely();
            }
        });
    }

    /** Hides the loading dialog; harmless when it is not showing. */
    public void hideLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            if (loadingDialog != null) {
                loadingDialog.hideSafely();
            }
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.hideSafely();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null) {
            loadingDialog.hideSafely();
            loadingDialog = null;
        }
        super.onDestroyView();
    }
}
