/*
 * Wraps a Retrofit Call whose body is the ApiResponse envelope and delivers each outcome through
 * ApiCallback on the executor it was built with. ApiClient registers the nested AdapterFactory,
 * which turns a declared return type ApiCall<T> into a request for ApiResponse<T> and hands
 * Retrofit's callback executor to each new ApiCall. enqueue turns HTTP errors into a failed
 * ApiResponse, so callers branch on isSuccess, while transport exceptions go to onFailure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 一次广告服务请求，响应体为ApiResponse&lt;T&gt;
 */
public class ApiCall<T> {
    private final Call<ApiResponse<T>> call;
    /**
     * Runs the ApiCallback methods; with ApiClient's setup it posts them to the main thread.
     */
    private final Executor callbackExecutor;

    ApiCall(Call<ApiResponse<T>> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * 异步发送请求
     * @param callback 回调，为null时只发送、不关心结果
     */
    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                // An HTTP error, or a body that is missing, reaches the caller as a failed response.
                final ApiResponse<T> result = response.isSuccessful() && response.body() != null
                        ? response.body() : new ApiResponse<T>(response.code(), response.message());
                // A null callback still sends the request and the result is dropped, which is how
                // BaseAD's fire-and-forget reports use it.
                if (callback != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, final Throwable throwable) {
                if (callback != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(throwable);
                        }
                    });
                }
            }
        });
    }

    /**
     * 让AdApi的方法返回ApiCall&lt;T&gt;
     */
    static class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try other factories for return types that are not
            // ApiCall.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For ApiCall<ADInfoBean> this yields ADInfoBean; the return type must be
            // parameterized for the cast, as every AdApi method is.
            Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Builds ApiResponse<ADInfoBean> as the type Gson parses the body into, so data comes
            // back typed.
            final Type responseType = TypeToken.getParameterized(ApiResponse.class, dataType).getType();
            final Executor executor = retrofit.callbackExecutor();
            // Raw Object types let one adapter serve every T; the real T lives only in
            // responseType.
            return new CallAdapter<ApiResponse<Object>, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<ApiResponse<Object>> call) {
                    return new ApiCall<>(call, executor);
                }
            };
        }
    }
}
