/* Stand-in for the com.viterbi.common library: single-choice pop-up anchored below a view. It
 * lists the options' labels (the selected one highlighted); a tap reports the option through
 * BaseAdapterOnClick.baseOnClick(view, position, entity) and closes the pop-up. */
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedPop extends PopupWindowBase {
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFB7A2E;

    public SingleSelectedPop(Activity activity) {
        super(activity);
    }

    /** Shows the options below anchor; selected (may be null) is matched by key. */
    public void showPop(View anchor, final List<SingleSelectedEntity> items, SingleSelectedEntity selected,
                        final BaseAdapterOnClick listener) {
        if (isShowing()) {
            dismiss();
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);

        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final SingleSelectedEntity entity = items.get(i);
            boolean isSelected = selected != null && entity.getKey() != null
                    && entity.getKey().equals(selected.getKey());
            TextView item = new TextView(mContext);
            item.setText(entity.getLabel());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(isSelected ? COLOR_SELECTED : COLOR_TEXT);
            item.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            item.setSelected(isSelected);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.baseOnClick(v, position, entity);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(Math.max(anchor.getWidth(), (int) (120 * density)));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
