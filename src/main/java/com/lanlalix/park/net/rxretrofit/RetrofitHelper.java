/*
 * Builds one shared Retrofit client over OkHttp and hands out ApiService proxies to callers. A
 * caller fills a string map and passes it to setParamsCompleteGetAPI, which adds time, nonce and
 * sign to that same map. The caller then passes the map to an ApiService method and unwraps the
 * response envelope with HttpResultFuct. Every request passes through Retry, then
 * headerInterceptor, then the logging interceptor. The client lives in the static mRetrofit and is
 * built when the class first loads.
 */
package com.lanlalix.park.net.rxretrofit;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.mvp.BaseModel;
import com.lanlalix.park.utils.SignUtil;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    /**
     * Null until the static block runs getRetrofit; after that, every getAPI call reuses this
     * instance.
     */
    public static Retrofit mRetrofit;

    static {
        getRetrofit();  //获取retrofit对象

    }

    /**
     * 获得retrofit api 接口
     */
    public static ApiService getAPI() {
        // Each call builds a new ApiService proxy, but all proxies share the one Retrofit and
        // OkHttp client.
        return getRetrofit().create(ApiService.class);
    }

    /**
     * 获取Retrofit 对象（单例模式）
     */
    private static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            //获得接口请求管理对象
            OkHttpClient.Builder builder = new OkHttpClient.Builder();


            // Application interceptors run in the order they are added, so Retry wraps the header
            // and logging steps, and each repeated attempt gets fresh headers and its own log
            // lines.
            builder
                    .addInterceptor(new Retry(2))
                    .addInterceptor(new headerInterceptor())
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    //打印retrofit日志
                    try {
                        LogUtils.d("OKHttp-----", unicodeDecode(message));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("OKHttp-----", message);
                    }
                }
            });
            // Only a debuggable build logs full request and response bodies and headers, and never
            // the token header's value.
            httpLoggingInterceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            httpLoggingInterceptor.redactHeader("token");
            builder.addInterceptor(httpLoggingInterceptor);

            OkHttpClient okHttpClient = builder.build();

            // The base URL comes from the park.base.url system property when it is set; Retrofit
            // rejects a base URL that does not end in a slash.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("park.base.url", "https://api.example/"))
                    .client(okHttpClient)//通过okhttp实例创建retrofit实例
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //设置适配器模式
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .build();

        }
        return mRetrofit;
    }

    //拦截器
    public static class headerInterceptor implements  Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any existing value, and the token is read from UserHelper on every
            // request, so a token stored later takes effect without rebuilding the client.
            Request request = chain.request().newBuilder().header("source", "app")
                    .header("token", UserHelper.getInstance().getUsertoken())
                    .build();
            return chain.proceed(request);
        }
    }



    /**
     * OkHttpClient 重新请求
     */
    public static class Retry implements Interceptor {
        /**
         * getRetrofit sets this to 2, which allows at most three calls per request.
         */
        public int maxRetry;//最大重试次数

        public Retry(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // 每个请求单独计数
            int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
            // For example, with maxRetry 2, a 500 on the first call and a 200 on the second, the
            // loop runs once and the 200 is returned.
            Response response = chain.proceed(request);
            LogUtils.i("Retry", "num:" + retryNum);
            // Only a response outside 200–299 triggers a repeat, after that response is closed. An
            // IOException from proceed propagates at once without a retry.
            while (!response.isSuccessful() && retryNum < maxRetry) {
                retryNum++;
                LogUtils.i("Retry", "num:" + retryNum);
                // Releases the failed response and its connection before the next attempt.
                response.close();
                response = chain.proceed(request);
            }
            return response;
        }
    }



    /**
     * Unwraps the server's BaseModel envelope inside an Rx map; the status checked is the one in
     * the JSON body, separate from the HTTP code that Retry looks at.
     */
    public static class HttpResultFuct<T> implements Function<BaseModel<T>, T> {
        @Override
        public T apply(BaseModel<T> httpResult) throws Exception {
            if (httpResult.getStatus() != 200) {
                // Any other body status, such as 401 or 500, becomes an RxApiException error
                // carrying the server's message and status, so next is not called.
                throw new RxApiException(httpResult.getMessage(),httpResult.getStatus());

            }
            // RxJava 2 does not accept null from a map function, so a 200 envelope with null data
            // reaches the observer as an error.
            return httpResult.getData();

        }
    }

    public static String unicodeDecode(String string) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(string);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // replace is literal and swaps every copy of that escape at once; the matcher keeps
            // scanning the original input, so a later repeat of the same escape finds nothing left
            // to replace.
            string = string.replace(matcher.group(1), ch + "");
        }
        return string;
    }

    /**
     * 补全签名参数，并获取api
     */
    public static ApiService setParamsCompleteGetAPI(Map map) {
        // Mutates the caller's map, so the ApiService call that follows must receive this same map
        // to send time, nonce and sign; sign is computed last so it covers the two new entries and
        // every caller parameter.
        map.put("time", String.valueOf(System.currentTimeMillis())); // 时间戳（毫秒）
        map.put("nonce", getUUID());// 随机数,
        map.put("sign", SignUtil.getSign(map));
        return getAPI();

    }

    private static String getUUID() {
        try {
            UUID uuid = UUID.randomUUID();
            String uuidStr = uuid.toString();
            uuidStr = uuidStr.replace("-", "");
            uuidStr = uuidStr.toLowerCase();
            // Keeps the first 7 hex characters of a random UUID; toString already yields
            // lowercase.
            uuidStr = uuidStr.substring(0, 7);
            return uuidStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fixed fallback nonce, reached only if the UUID steps above throw.
        return "1234567";
    }
}
