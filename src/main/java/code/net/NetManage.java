/*
 * Lazily builds, once per process, the Retrofit proxy for the server API, wiring an OkHttp client
 * with fixed timeouts and a lenient Gson converter. It also holds the result codes shared by the
 * callbacks: SUCCESS for a good reply, -1 for an expired token and -1001 for a reply that could
 * not be read.
 */
package code.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManage {

    private static final String API_MAIN = "https://api.example/business_assistant/API/index.php/AppInterface/";
    private static NetManage instance;
    private Object mainApi;
    private Gson gson;

    public static final int SUCCESS = 1;
    public static final int NET_ERR_CODE_TOKEN_INVALID = -1;
    public static final int NET_ERR_CODE_ABNORMAL_RETURNS = -1001;

    public static NetManage getInstance() {
        if (instance == null) {
            synchronized (NetManage.class) {
                if (instance == null) {
                    instance = new NetManage();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getMainServer(Class<T> serviceClass) {
        if (mainApi == null) {
            synchronized (NetUtils.class) {
                if (mainApi == null) {
                    // The base URL comes from the ymall.apiMain system property when it is set,
                    // else from API_MAIN; Retrofit requires it to end in a slash for the relative
                    // paths in NetClient to resolve under it.
                    mainApi = getBuilder(System.getProperty("ymall.apiMain", API_MAIN)).build().create(serviceClass);
                }
            }
        }
        return (T) mainApi;
    }

    private Retrofit.Builder getBuilder(String baseApi) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getOkClient());
        builder.baseUrl(baseApi);
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        return builder;
    }

    private Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Lenient parsing tolerates slightly malformed JSON from the server, and
            // serializeNulls writes null fields instead of dropping them.
            builder.setLenient();
            builder.serializeNulls();
            gson = builder.create();
        }
        return gson;
    }

    public OkHttpClient getOkClient() {
        return new OkHttpClient.Builder().addInterceptor(getInterceptor()).connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).build();
    }

    private HttpLoggingInterceptor getInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
