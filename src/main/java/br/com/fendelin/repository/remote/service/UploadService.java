/*
 * Posts a multipart form to a URL given per call, sending each entry of attrs as a part named by
 * its key, plus one file part. Returning the full Response lets the caller read the status and
 * headers as well as the body.
 */
package br.com.fendelin.repository.remote.service;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadService {
    @Multipart
    @POST
    Single<Response<ResponseBody>> upload(
            @Url String fileUploadUrl,
            @PartMap Map<String, RequestBody> attrs,
            @Part MultipartBody.Part file);
}
