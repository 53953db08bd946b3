/*
 * Supplies one of three HTTP setup objects from a shared HttpClient configuration, chosen by the
 * index given at construction. Index 0 yields a Retrofit builder with the base URL and every
 * configured call adapter and converter factory. Index 1 yields the configured OkHttp builder or,
 * when none is set, the configuration's default one. Any other index builds a new OkHttp builder
 * with timeouts, a user agent and interceptors.
 */
package api;

import app.product.format.StringUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import logger.MessageLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ClientFactory implements Function0 {
    public final int index;
    public final HttpClient config;

    public ClientFactory(HttpClient config, int index) {
        this.index = index;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl(this.config.baseUrl);
                HttpClient httpClient = this.config;
                // Factories are added in list order, which Retrofit follows when picking an
                // adapter or converter, so earlier entries take precedence.
                for (CallAdapter.Factory factory : (List<CallAdapter.Factory>) httpClient.callAdapterFactories) {
                    baseUrl.addCallAdapterFactory(factory);
                }
                for (Converter.Factory factory : (List<Converter.Factory>) httpClient.converterFactories) {
                    baseUrl.addConverterFactory(factory);
                }
                return baseUrl;
            case 1:
                HttpClient httpClient2 = this.config;
                OkHttpClient.Builder builder = httpClient2.okHttpBuilder;
                return builder == null ? (OkHttpClient.Builder) httpClient2.defaultOkHttpBuilder.getValue() : builder;
            default:
                // User agent: library version, platform and app identity.
                ClientInfo clientInfo = this.config.clientInfo;
                // The user agent is composed from the platform, its version, the app name and the
                // app version taken from clientInfo.
                String platform = StringUtils2.concatPair(clientInfo.platform, "/").append(clientInfo.platformVersion).toString();
                String userAgent = StringUtils2.concatFive("Okhttp/4.12.0/", platform, " ShopApp ", clientInfo.appName, "/").append(clientInfo.appVersion).toString();
                // Read and write timeouts are 30 s each, but the whole call is capped at 10 s, so
                // the call timeout can end a request before either of them.
                OkHttpClient.Builder readTimeout = new OkHttpClient().newBuilder().readTimeout(30L, TimeUnit.SECONDS);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                OkHttpClient.Builder callTimeout = readTimeout.writeTimeout(30L, timeUnit).callTimeout(10L, timeUnit);
                // ChannelInterceptor, HeaderInterceptor and the logging interceptor run as
                // application interceptors in that order. The user agent goes in as a network
                // interceptor, so it is applied to each network request, including redirects and
                // retries.
                OkHttpClient.Builder addNetworkInterceptor = callTimeout.addInterceptor(new ChannelInterceptor(this.config.channel)).addNetworkInterceptor(new UserAgentInterceptor(userAgent));
                HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                headerInterceptor.headers = this.config.headers;
                OkHttpClient.Builder addInterceptor = addNetworkInterceptor.addInterceptor(headerInterceptor);
                HttpClient httpClient3 = this.config;
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new MessageLogger(6, httpClient3));
                // At level NONE this logging interceptor writes nothing until the level is raised.
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                httpLoggingInterceptor.level(level);
                return addInterceptor.addInterceptor(httpLoggingInterceptor);
        }
    }
}
