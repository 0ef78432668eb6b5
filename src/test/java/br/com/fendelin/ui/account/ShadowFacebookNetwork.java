package br.com.fendelin.ui.account;

import static org.robolectric.util.reflector.Reflector.reflector;

import br.com.fendelin.stub.api.ApiStandIn;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The phone's network in the Facebook test: the host of Facebook's Graph API, which the app calls
 * for the connected profile, is answered by the API stand-in on this machine (its
 * graph.facebook.com/ paths), so no request leaves the machine.
 */
@Implements(value = OkHttpClient.class, isInAndroidSdk = false)
public class ShadowFacebookNetwork {

    @RealObject
    private OkHttpClient client;

    @Implementation
    protected Call newCall(Request request) {
        HttpUrl url = request.url();
        if (url.host().equals("graph.facebook.com")) {
            request = request.newBuilder()
                    .url(HttpUrl.get("http://localhost:" + ApiStandIn.DEFAULT_PORT + "/graph.facebook.com" + url.encodedPath()
                            + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())))
                    .build();
        }
        return reflector(Client.class, client).newCall(request);
    }

    @ForType(OkHttpClient.class)
    interface Client {

        @Direct
        Call newCall(Request request);
    }
}
