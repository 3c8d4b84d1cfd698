package com.android.papershiftstempeluhr.api;

import android.os.Handler;
import android.os.Looper;

import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.exception.ServerException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.joda.time.DateTime;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * Builds the one Retrofit/OkHttp stack of the app. The server address is read from the settings
 * for every request, so a change made in the change-URL dialog applies to the next call. Every
 * call carries the stored session key as "Authorization: Bearer <key>". A 401 or 5xx answer
 * fails the call with a ServerException; a call typed with a body also fails with one on any
 * other error answer, while a call typed with Response gets those answers in onNext. A 401 also
 * posts an UnauthorizedEvent on the app's bus, on the main thread, so the screens end the session.
 */
public class NetworkServiceFactory {

    /**
     * Retrofit needs a fixed base; the interceptor puts the setting's scheme, host, port and path
     * in its place.
     */
    private static final String PLACEHOLDER_BASE_URL = "http://localhost/";

    public static PapershiftNetworkService create(SharedPreferencesManager sharedPreferencesManager, Bus bus) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return create(sharedPreferencesManager::loadSessionKey, sharedPreferencesManager::getPapershiftUrl,
                () -> mainThread.post(() -> bus.post(new UnauthorizedEvent())));
    }

    static PapershiftNetworkService create(Supplier<String> sessionKey, Supplier<String> serverUrl, Runnable onUnauthorized) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> proceed(chain, sessionKey.get(), serverUrl.get(), onUnauthorized))
                .build();

        return new Retrofit.Builder()
                .baseUrl(PLACEHOLDER_BASE_URL)
                .client(client)
                .addCallAdapterFactory(new ServerErrorCallAdapterFactory())
                .addConverterFactory(new JsonConverterFactory(createGson()))
                .build()
                .create(PapershiftNetworkService.class);
    }

    static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(WorkingArea.class, WORKING_AREA).create();
    }

    /**
     * db.model.WorkingArea carries no JSON names: the server's id is its psid, employee_ids its
     * employeePsids (empty when missing) and the ISO text updated_at its updatedAt in millis.
     */
    private static final JsonDeserializer<WorkingArea> WORKING_AREA = (json, type, context) -> {
        JsonObject object = json.getAsJsonObject();
        WorkingArea workingArea = new WorkingArea();
        workingArea.setPsid(object.get("id").getAsLong());
        workingArea.setName(text(object, "name"));
        workingArea.setColor(text(object, "color"));

        List<Long> employeePsids = new ArrayList<>();
        if (object.has("employee_ids") && object.get("employee_ids").isJsonArray()) {
            object.getAsJsonArray("employee_ids").forEach(id -> employeePsids.add(id.getAsLong()));
        }
        workingArea.setEmployeePsids(employeePsids);

        String updatedAt = text(object, "updated_at");
        if (updatedAt != null) {
            workingArea.setUpdatedAt(DateTime.parse(updatedAt).getMillis());
        }
        return workingArea;
    };

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static okhttp3.Response proceed(Interceptor.Chain chain, String sessionKey, String serverUrl, Runnable onUnauthorized) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().url(onServer(request.url(), serverUrl));

        if (sessionKey != null && request.header("Authorization") == null) {
            builder.header("Authorization", "Bearer " + sessionKey);
        }

        okhttp3.Response response = chain.proceed(builder.build());

        if (response.code() == 401) {
            onUnauthorized.run();
        }
        if (response.code() == 401 || response.code() >= 500) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            response.close();
            throw ServerException.fromResponse(response.code(), text);
        }

        return response;
    }

    /**
     * "http://localhost/api/login" with the setting "http://localhost:8080/" becomes
     * "http://localhost:8080/api/login"; a path in the setting is kept in front.
     */
    private static HttpUrl onServer(HttpUrl url, String serverUrl) throws IOException {
        HttpUrl server = HttpUrl.parse(serverUrl.endsWith("/") ? serverUrl : serverUrl + "/");
        if (server == null) {
            throw new IOException("Invalid server address: " + serverUrl);
        }

        return server.newBuilder()
                .encodedPath(server.encodedPath() + url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build();
    }

    /**
     * The RxJava adapter, with HTTP errors of body-typed calls turned into ServerExceptions.
     */
    private static final class ServerErrorCallAdapterFactory extends CallAdapter.Factory {
        private final RxJavaCallAdapterFactory delegate = RxJavaCallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }

            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return ((Observable<?>) adapter.adapt(call)).onErrorResumeNext(e -> Observable.error(toServerException(e)));
                }
            };
        }

        private static Throwable toServerException(Throwable e) {
            if (!(e instanceof HttpException)) {
                return e;
            }

            HttpException httpException = (HttpException) e;
            String text = "";
            try {
                ResponseBody errorBody = httpException.response() == null ? null : httpException.response().errorBody();
                if (errorBody != null) {
                    text = errorBody.string();
                }
            } catch (IOException ignored) {
                // The code alone is then the error.
            }
            return ServerException.fromResponse(httpException.code(), text);
        }
    }
}
