package com.android.papershiftstempeluhr.base;

import android.os.Handler;
import android.os.Looper;

import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.exception.ServerException;

import java.net.HttpURLConnection;

import rx.Subscriber;

/**
 * Subscriber for server calls of a view model. A failed call reaches the view model's
 * onRequestFailed with the server's error code (400 when the call failed without an answer). A
 * 401 also posts an UnauthorizedEvent on the app's bus, on the main thread, so the screens end
 * the session.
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

        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            postUnauthorizedEvent();
        }

        viewModel.onRequestFailed(code);
    }

    @Override
    public void onNext(T t) {
    }

    private void postUnauthorizedEvent() {
        Runnable post = () -> ((ClockApp) viewModel.getApplication()).getAppComponent().bus().post(new UnauthorizedEvent());

        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            new Handler(Looper.getMainLooper()).post(post);
        }
    }
}
