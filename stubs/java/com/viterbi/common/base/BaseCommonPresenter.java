/* Stand-in for the com.viterbi.common library: base presenter with a Gson, the network wrapper and
 * newMyConsumer, which runs a request on the io scheduler and reports on the main thread. */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected Gson mGson = new Gson();
    protected ApiWrapper mApiWrapper = new ApiWrapper();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /**
     * Subscribes to the request: each item goes to callBack.onNext, a failure to callBack.onError.
     * The view's loading state is closed (view.hideLoading(), once) in every case. The observable is
     * taken untyped because callers pass e.g. a zip of Object results for a typed callback.
     */
    @SuppressWarnings("unchecked")
    protected <T> void newMyConsumer(Observable<?> observable, final SimpleMyCallBack<T> callBack) {
        ((Observable<T>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    private boolean loadingHidden;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        hideOnce();
                        callBack.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideOnce();
                        APIException apiException = e instanceof APIException ? (APIException) e
                                : new APIException(-1, String.valueOf(e.getMessage()), e);
                        callBack.onError(apiException);
                    }

                    @Override
                    public void onComplete() {
                        hideOnce();
                    }

                    private void hideOnce() {
                        if (!loadingHidden && view != null) {
                            loadingHidden = true;
                            view.hideLoading();
                        }
                    }
                });
    }
}
