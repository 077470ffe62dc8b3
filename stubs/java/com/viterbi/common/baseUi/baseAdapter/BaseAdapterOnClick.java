/* Stand-in for the com.viterbi.common library: click on a view of an adapter row or pop entry. */
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object item);
}
