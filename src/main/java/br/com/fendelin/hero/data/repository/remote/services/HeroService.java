/*
 * Retrofit interface for the hero endpoints. Each call returns an RxJava Single or Completable,
 * and that object carries the HTTP result or the error.
 */
package br.com.fendelin.hero.data.repository.remote.services;

import br.com.fendelin.hero.data.repository.remote.model.request.AddHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.AlertHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.SelfAlertRequest;
import br.com.fendelin.hero.data.repository.remote.model.response.AlertHeroResponse;
import br.com.fendelin.hero.data.repository.remote.model.response.HeroResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HeroService {

    @GET("hero/heroes")
    Single<List<HeroResponse>> getHeroes();

    /**
     * The heroId argument replaces the {id} path segment. The Completable only signals success or
     * failure and carries no body.
     */
    @DELETE("hero/heroes/{id}")
    Completable removeHero(@Path("id") String heroId);

    @POST("hero/heroes")
    Single<HeroResponse> addHero(@Body AddHeroRequest addHeroRequest);

    /**
     * alertHeroes and selfAlert post to the same path and differ only in the body:
     * AlertHeroRequest carries user_id, and SelfAlertRequest carries phone.
     */
    @POST("hero/alerts")
    Single<AlertHeroResponse> alertHeroes(@Body AlertHeroRequest alertHeroRequest);

    @POST("hero/alerts")
    Single<AlertHeroResponse> selfAlert(@Body SelfAlertRequest selfAlertRequest);

}
