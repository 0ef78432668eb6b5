/*
 * Connects the phone app to a wearable device. It merges the auth and policy streams into WearData
 * for the watch and, as a side effect, pushes any support icons the watch lacks. It also decodes
 * claim, start-app and open-tracking messages that arrive from the watch. Claim messages become
 * claim requests, and each outcome is synced back to the watch. Icon sync pairs every icon URL
 * with a PolicySupport by position, so the two traversals must visit policies, coverages and
 * assistances in the same order.
 */
package br.com.fendelin.domain.wear.data;

import br.com.fendelin.data.repository.policy.PolicyRepository;
import br.com.fendelin.domain.auth.AuthInteractor;
import br.com.fendelin.domain.policy.support.claim.ClaimInteractor;
import br.com.fendelin.domain.policy.support.claim.model.Claim;
import br.com.fendelin.domain.wear.data.mapper.WearAuthTransformer;
import br.com.fendelin.domain.wear.data.mapper.WearPolicyTransformer;
import br.com.fendelin.domain.wear.data.repository.interfaces.WearRepository;
import br.com.fendelin.domain.wear.domain.WearContract;
import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.shared.exception.UnknownPolicyTypeException;
import br.com.fendelin.shared.exception.UnknownSupportTypeException;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.SupportType;
import br.com.fendelin.shared.model.wear.ClaimMessage;
import br.com.fendelin.shared.model.wear.PolicySupport;
import br.com.fendelin.shared.model.wear.StartAppMessage;
import br.com.fendelin.shared.model.wear.WearAssistance;
import br.com.fendelin.shared.model.wear.WearCoverage;
import br.com.fendelin.shared.model.wear.WearData;
import br.com.fendelin.shared.model.wear.WearImageResource;
import br.com.fendelin.shared.model.wear.WearMessage;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.shared.model.wear.WearSupportType;
import br.com.fendelin.shared.model.wear.WebImageResource;

import com.crashlytics.android.Crashlytics;
import com.patloew.rxwear.IOUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * requestClaim, used by claimSupport, is inherited from ClaimInteractor, which is built on the
 * same policyRepository.
 */
public class WearDataInteractor extends ClaimInteractor implements WearContract.IInteractor {

  final WearRepository wearRepository;
  final ImagesRepository imagesRepository;
  private final PolicyRepository policyRepository;
  /**
   * Only the synchronized-id lookup in the icon sync subscribes on this scheduler; every other
   * stream runs wherever the caller subscribes.
   */
  final Scheduler scheduler;
  private final AuthInteractor authInteractor;

  public WearDataInteractor(WearRepository wearRepository, AuthInteractor authInteractor,
      PolicyRepository policyRepository, ImagesRepository imagesRepository,
      Scheduler scheduler) {
    super(policyRepository);
    this.wearRepository = wearRepository;
    this.authInteractor = authInteractor;
    this.policyRepository = policyRepository;
    this.imagesRepository = imagesRepository;
    this.scheduler = scheduler;
  }

  @Override
  public Observable<WearData> listenDataChangesForWear() {
    // merge emits whenever either source emits. doOnNext runs before distinctUntilChanged, so an
    // icon sync starts even for a WearData that equals the previous one and is then dropped.
    return Observable.merge(
        authInteractor.listen().compose(new WearAuthTransformer()),
        policyRepository.listen().compose(new WearPolicyTransformer())
    // on every emission, download and sync the support icons the wear device doesn't have yet
    ).doOnNext(wearData -> wearRepository.getSynchronizedSupportIds()
        .subscribeOn(scheduler)
        .flatMapObservable(currentIds -> {

          // URLs are gathered per policy, coverages first and then assistances, matching
          // createPolicySupports. zipWith then gives the nth URL the nth support's icon id and
          // stops at the shorter stream.
          List<String> urlsToSync = new ArrayList<>();
          for (WearPolicy policy : wearData.policies()) {
            for (WearCoverage coverage : policy.coverages()) {
              urlsToSync.add(coverage.iconUrl());
            }
            for (WearAssistance assistance : policy.assistances()) {
              urlsToSync.add(assistance.iconUrl());
            }
          }

          // A failed download resumes with WearImageResource.invalid() instead of erroring, and
          // any resource with an empty id is filtered out. The remaining images go to
          // syncSupportIcons as one list, and errors reach Crashlytics.
          return Observable.fromIterable(urlsToSync)
              .zipWith(createPolicySupports(wearData),
                  (url, support) -> WebImageResource.create(support.getIconId(), url))
              .filter(webImageResource -> {
                // Resources already on the watch are skipped: if currentIds holds "a" and "b",
                // only resources with other ids pass. toList collects every survivor before
                // re-emitting them.
                for (String id : currentIds) {
                  if (id.equals(webImageResource.id())) {
                    return false;
                  }
                }
                return true;
              })
              .toList()
              .flatMapObservable(Observable::fromIterable);
        })
        .flatMap(
            webImageResource -> imagesRepository
                .download(webImageResource.iconUrl())
                .map(bytes -> WearImageResource.create(webImageResource.id(), bytes))
                .onErrorResumeNext(Single.just(WearImageResource.invalid()))
                .toObservable()
                .filter(wearImageResource -> !wearImageResource.id().isEmpty()))
        .toList()
        .flatMapCompletable(wearRepository::syncSupportIcons)
        .subscribe(() -> Timber.d("Sync Icons Successful"), Crashlytics::logException)
    ).distinctUntilChanged();
  }

  @Override
  public Observable<ClaimMessage> listenClaimMessage() {
    // All wear messages share one stream and are told apart by path. The payload is
    // Java-serialized bytes read through IOUtil, and the cast fails if the object is not a
    // ClaimMessage.
    return wearRepository
        .listenWearMessages()
        .filter(wearMessage -> wearMessage.messageType().equals("/claim"))
        .map(wearMessage -> (ClaimMessage) IOUtil.readObjectFromByteArray(wearMessage.data()));
  }

  @Override
  public Observable<WearMessage> listenTrackWearOpen() {
    // The matching message is passed on as is; its payload is not decoded.
    return wearRepository
        .listenWearMessages()
        .filter(wearMessage -> wearMessage.messageType().equals("/track_wear_open"));
  }

  @Override
  public Observable<StartAppMessage> listenStartAppMessage() {
    return wearRepository
        .listenWearMessages()
        .filter(wearMessage -> wearMessage.messageType().equals("/start_app"))
        .map(wearMessage -> (StartAppMessage) IOUtil.readObjectFromByteArray(wearMessage.data()));
  }

  @Override
  public Completable claimSupport(ClaimMessage message) {

    PolicyType type;
    // A null policyType throws NullPointerException in the switch. An unmatched value yields null,
    // which becomes an error Completable below instead of being thrown here.
    switch (message.policyType()) {

      case HOME:
        type = PolicyType.HOME;
        break;
      case LIFE:
        type = PolicyType.LIFE;
        break;
      case AUTO:
        type = PolicyType.AUTO;
        break;
      default:
        type = null;
    }

    SupportType supportType;
    switch (message.type()) {
      case COVERAGE:
        supportType = SupportType.COVERAGE;
        break;
      case ASSISTANCE:
        supportType = SupportType.ASSISTANCE;
        break;
      default:
        supportType = null;
    }

    // The policy type is checked first, so a message with both values unknown fails with
    // UnknownPolicyTypeException.
    Completable request =
        (type == null) ? Completable.error(new UnknownPolicyTypeException("Failed to map WearPolicyType to PolicyType"))
            : (supportType == null) ? Completable.error(new UnknownSupportTypeException("Failed to map WearSupportType to SupportType"))
                : requestClaim(new Claim(message.id(), message.policyNumber(), type, supportType, message.claimDescription()));

    Completable onSuccess = wearRepository.syncClaimResponse(message, true);
    Completable onError = wearRepository.syncClaimResponse(message, false);

    // On failure, the false response is sent and then the original error is re-emitted, which
    // skips onSuccess. If that send itself fails, its error replaces the original. The true
    // response is sent only after the request completes.
    return request.onErrorResumeNext(throwable -> onError.andThen(Completable.error(throwable))).andThen(onSuccess);
  }

  @Override
  public Completable updateWearData(WearData wearData) {
    return wearRepository.syncData(wearData);
  }

  /**
   * Each PolicySupport carries the policy type, the item id and its kind. The icon sync uses these
   * supports only for their icon ids.
   */
  static Observable<PolicySupport> createPolicySupports(WearData wearData) {
    List<PolicySupport> supports = new ArrayList<>();

    for (WearPolicy policy : wearData.policies()) {
      for (WearCoverage coverage : policy.coverages()) {
        supports.add(
            PolicySupport.create(policy.type(), coverage.id(), WearSupportType.COVERAGE,
                coverage.name()));
      }
      for (WearAssistance assistance : policy.assistances()) {
        supports.add(
            PolicySupport.create(policy.type(), assistance.id(), WearSupportType.ASSISTANCE,
                assistance.name()));
      }
    }

    return Observable.fromIterable(supports);
  }
}
