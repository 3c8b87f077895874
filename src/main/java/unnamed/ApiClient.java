/*
 * Builds the single shared Retrofit instance behind every AdApi proxy: an OkHttp interceptor
 * stamps each request with app_id and channel from ADConfig and the app package name, Gson
 * converts bodies, ApiCall.AdapterFactory supplies the call type, and callbacks are posted to the
 * main looper. init must run before create, since create reads sRetrofit directly and it is null
 * until then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zh.pocket.common.config.ADConfig;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 广告服务的请求客户端，回调在主线程执行
 */
public class ApiClient {
    private static Retrofit sRetrofit;

    public static void init(ApiClientConfig config) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    // Header values are read when each request is sent, not at init, so later
                    // changes to ADConfig apply to subsequent calls.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //每个请求都带上接入方信息
                        return chain.proceed(chain.request().newBuilder()
                                .header("app_id", ADConfig.sAppId)
                                .header("channel", ADConfig.sChannel)
                                .header("package", SdkContext.getContext().getPackageName())
                                .build());
                    }
                })
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        sRetrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting through a Handler on the main looper is what makes ApiCallback
                        // methods run on the main thread.
                        mainHandler.post(command);
                    }
                })
                .addCallAdapterFactory(new ApiCall.AdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * BaseAD calls this for every request rather than keeping a proxy.
     */
    public static <T> T create(Class<T> service) {
        return sRetrofit.create(service);
    }
}
