/*
 * Retrofit API for two calls: a GET that fetches a presigned upload location, and a POST that
 * sends the inspection body for one entry. Each returns a Single, so the request runs on
 * subscribe.
 */
package br.com.fendelin.inspection.data.repository.remote.service;

import br.com.fendelin.inspection.data.repository.model.request.UploadInspectionRequest;
import br.com.fendelin.repository.remote.model.response.UploadUrlResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OnlineInspectionService {

    @GET("online_inspection/images/cache/presign")
    Single<UploadUrlResponse> getUploadUrl();

    /**
     * Wrapping the body in Response lets callers read the HTTP status instead of getting an error
     * for non-2xx codes.
     */
    @POST("online_inspection/entries/{entry_id}/vehicle_information")
    Single<Response<ResponseBody>> sendOnlineInspection(@Path("entry_id") String entryId,
                                                        @Body UploadInspectionRequest data);

}
