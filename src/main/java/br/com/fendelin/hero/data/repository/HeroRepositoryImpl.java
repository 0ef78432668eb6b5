/*
 * Sends hero operations to a HeroService and keeps an in-memory map of heroes by contact id in
 * step with the server. getHeroes serves from that map once a fetch has filled it. addHero and
 * removeHero change the map only after their server call succeeds. alertHeroes goes through
 * getHeroes first, so with no heroes it fails with NoHeroException and never reaches the server.
 */
package br.com.fendelin.hero.data.repository;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.remote.model.request.AddHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.AlertHeroRequest;
import br.com.fendelin.hero.data.repository.remote.model.request.SelfAlertRequest;
import br.com.fendelin.hero.data.repository.remote.model.response.HeroResponse;
import br.com.fendelin.hero.data.repository.remote.services.HeroService;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeroRepositoryImpl implements HeroRepository {

  /**
   * A LinkedHashMap keeps insertion order, so a cached getHeroes lists heroes in the order they
   * were put, and a repeated contact id replaces the earlier entry.
   */
  final Map<String, HeroResponse> heroesById = new LinkedHashMap<>();

  final HeroService heroService;

  boolean heroesLoaded;

  public HeroRepositoryImpl(@NonNull HeroService heroService) {
    this.heroService = heroService;
  }

  @Override
  public Single<HeroResponse> addHero(@NonNull AddHeroRequest addHeroRequest) {
    return heroService.addHero(addHeroRequest)
        .doOnSuccess(heroResponse -> heroesById.put(heroResponse.getContactId(), heroResponse));
  }

  @Override
  public Completable selfAlert(@NonNull SelfAlertRequest selfAlertRequest) {
    return heroService.selfAlert(selfAlertRequest).toCompletable();
  }

  @Override
  public Completable alertHeroes(@NonNull AlertHeroRequest alertHeroRequest) {
    // The empty check sees whatever getHeroes gives, which may first trigger a fetch;
    // toCompletable then drops the server's reply value, keeping only success or error.
    return getHeroes()
        .flatMap(heroes -> {
          if (heroes.size() == 0) {
            return Single.error(new NoHeroException());
          } else {
            return heroService.alertHeroes(alertHeroRequest);
          }
        })
        .toCompletable();
  }

  @Override
  public Single<List<HeroResponse>> getHeroes() {
    // Entries put by addHero count as loaded only after a fetch has succeeded. An empty server
    // list keeps the cache empty, so the next call fetches again.
    if (!heroesLoaded || heroesById.isEmpty()) {
      // The choice between fetching and the cache is made when getHeroes is called, not when the
      // returned Single is subscribed. A fetched result goes to the caller as the server's list,
      // not as the map's values.
      return heroService.getHeroes()
          .doOnSuccess(heroResponses -> {
            heroesLoaded = true;
            heroesById.clear();
            for (HeroResponse heroResponse : heroResponses) {
              heroesById.put(heroResponse.getContactId(), heroResponse);
            }
          });
    } else {
      // A new list is returned, so callers cannot change the cache through it.
      return Single.just(new ArrayList<>(heroesById.values()));
    }
  }

  @Override
  public Completable removeHero(@NonNull String contactId) {
    return heroService.removeHero(contactId)
        .doOnComplete(() -> heroesById.remove(contactId));
  }

}
