/* Stand-in for the com.viterbi.common library: BaseActivity for screens whose layout includes
 * view_toolbar (ids rl_toolbar, iv_toolbar_left, tv_toolbar_title). initToolBar sets the title
 * and makes the back icon finish the screen. */
package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {

    protected void initToolBar(String title) {
        TextView titleView = getTopicTitle();
        if (titleView != null) {
            titleView.setText(title);
        }
        ImageView left = getImageViewLeft();
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** The toolbar's root view (its background can be changed or removed). */
    public View getToolBar() {
        return findViewById(R.id.rl_toolbar);
    }

    public TextView getTopicTitle() {
        return (TextView) findViewById(R.id.tv_toolbar_title);
    }

    /** The back icon at the left of the toolbar. */
    public ImageView getImageViewLeft() {
        return (ImageView) findViewById(R.id.iv_toolbar_left);
    }
}
