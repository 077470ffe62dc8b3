/* Stand-in for the com.viterbi.common library: result callback of BaseCommonPresenter.newMyConsumer.
 * It declares no fields, so anonymous subclasses still see the presenter's view and mGson. */
package com.viterbi.common.api;

import android.util.Log;

import com.viterbi.common.entitys.APIException;

public abstract class SimpleMyCallBack<T> {

    public SimpleMyCallBack() {
    }

    public abstract void onNext(T t);

    /** Default handling of a failed request: it is logged. */
    public void onError(APIException e) {
        Log.e("SimpleMyCallBack", "request failed (" + e.getCode() + "): " + e.getMessage(), e);
    }
}
