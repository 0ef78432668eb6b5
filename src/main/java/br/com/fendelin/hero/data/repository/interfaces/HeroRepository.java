/*
 * Declares the hero operations as Rx types: Single where a value comes back and Completable where
 * only success or failure matters.
 */
package br.com.fendelin.hero.data.repository.interfaces;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.remote.model.request.AddHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.AlertHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.SelfAlertRequest;
import br.com.fendelin.hero.data.repository.remote.model.response.HeroResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface HeroRepository {

  Single<HeroResponse> addHero(@NonNull final AddHeroRequest addHeroRequest);

  Completable selfAlert(@NonNull final SelfAlertRequest selfAlertRequest);

  Completable alertHeroes(@NonNull final AlertHeroRequest alertHeroRequest);

  Single<List<HeroResponse>> getHeroes();

  Completable removeHero(@NonNull final String contactId);

  /**
   * A Throwable subclass that HeroRepositoryImpl.alertHeroes emits when the hero list is empty.
   */
  class NoHeroException extends Throwable {}
}
