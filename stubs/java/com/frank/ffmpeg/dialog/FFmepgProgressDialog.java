/*
 * Stand-in for the com.frank.ffmpeg library's progress dialog (the name keeps the library's spelling):
 * a percentage bar, its text and a cancel button, built in code.
 */
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FFmepgProgressDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mProgressText;
    private final Button mCancelButton;

    public FFmepgProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(context, 260));

        TextView title = new TextView(context);
        title.setText("正在处理");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setIndeterminate(false);
        mProgressBar.setMax(100);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        barLp.topMargin = dp(context, 12);
        root.addView(mProgressBar, barLp);

        mProgressText = new TextView(context);
        mProgressText.setGravity(Gravity.END);
        root.addView(mProgressText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mCancelButton = new Button(context);
        mCancelButton.setText("取消");
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLp.gravity = Gravity.END;
        root.addView(mCancelButton, btnLp);

        setContentView(root);
        setProgressValue(0);
    }

    /** Shows the percentage (clamped to 0..100) on the bar and in the text. */
    void setProgressValue(int percent) {
        int p = Math.max(0, Math.min(100, percent));
        mProgressBar.setProgress(p);
        mProgressText.setText(p + "%");
    }

    void setCancelListener(View.OnClickListener listener) {
        mCancelButton.setOnClickListener(listener);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Creates the dialog and keeps updating it after {@link #create()}. */
    public static class Builder {
        private final Context mContext;
        private FFmepgProgressDialog mDialog;
        private int mProgress;
        private View.OnClickListener mOnClick;

        public Builder(Context context) {
            mContext = context;
        }

        /** @param progress percent done, 0..100 */
        public Builder setProgress(int progress) {
            mProgress = progress;
            if (mDialog != null) {
                mDialog.setProgressValue(progress);
            }
            return this;
        }

        /** Listener of the dialog's cancel button. */
        public Builder setOnClick(View.OnClickListener listener) {
            mOnClick = listener;
            if (mDialog != null) {
                mDialog.setCancelListener(listener);
            }
            return this;
        }

        public FFmepgProgressDialog create() {
            mDialog = new FFmepgProgressDialog(mContext);
            mDialog.setProgressValue(mProgress);
            mDialog.setCancelListener(mOnClick);
            return mDialog;
        }
    }
}
