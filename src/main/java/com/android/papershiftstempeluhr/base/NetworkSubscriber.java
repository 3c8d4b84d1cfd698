package com.android.papershiftstempeluhr.base;

import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.exception.ServerException;

import java.net.HttpURLConnection;

import rx.Subscriber;

/**
 * Subscriber for server calls of a view model. A failed call reaches the view model's
 * onRequestFailed with the server's error code (400 when the call failed without an answer); the
 * network layer has already posted the UnauthorizedEvent of a 401.
 */
public class NetworkSubscriber<T> extends Subscriber<T> {

    private final BaseViewModel viewModel;

    public NetworkSubscriber(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof ServerException ? ((ServerException) e).getErrorCode() : HttpURLConnection.HTTP_BAD_REQUEST;

        viewModel.onRequestFailed(code);
    }

    @Override
    public void onNext(T t) {
    }
}
