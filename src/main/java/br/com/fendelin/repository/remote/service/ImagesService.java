/*
 * Fetches the URL given per call, passed through @Url instead of a fixed path, and returns the raw
 * ResponseBody unparsed.
 */
package br.com.fendelin.repository.remote.service;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImagesService {

    @GET
    Single<ResponseBody> download(@Url String url);

}
