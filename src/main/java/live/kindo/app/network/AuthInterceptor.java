package live.kindo.app.network;

import java.io.IOException;

import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored auth token as "Authorization: Bearer <token>"; without a token the request
 * goes out unchanged.
 */
public class AuthInterceptor implements Interceptor {

    private Prefs prefs;

    public AuthInterceptor(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = prefs.getString("auth_token");
        if (!StringUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
