/*
 * Interfaces that split the edit-hero-contact screen into view, presenter, interactor and tracker
 * roles, all sharing the HeroContact and Hero models.
 */
package br.com.fendelin.hero.domain.contact;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.hero.domain.model.HeroContact;

import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

public interface EditHeroContactContract {

    interface IView {
        void exit();
        void showHeroContact(@NonNull HeroContact contact);
        void showLoading();
        void hideLoading();
        void showFailedToAddHeroMessage();
    }

    interface IPresenter {
        /**
         * The contact id and the field values arrive as raw strings, all marked non-null, and any
         * checking is left to the implementation.
         */
        void onUserRequestedToSaveHero(@NonNull String contactId, @NonNull String name,
                                       @NonNull String phone, @NonNull String email);
        void onViewGone();
        void onViewReadyToEditHeroContact(@NonNull String contactId);

        /**
         * Each validator is an RxJava transformer that turns a stream of input strings into a
         * stream of ValidationMessage results.
         */
        ObservableTransformer<String, ValidationMessage> validateDDD();
        ObservableTransformer<String, ValidationMessage> validatePhone();
        ObservableTransformer<String, ValidationMessage> validateName();

        /**
         * Only two outcomes exist, so a result says whether the input passed and gives no reason
         * when it fails.
         */
        enum ValidationMessage {
            VALID, INVALID
        }
    }

    interface IInteractor {
        /**
         * retrieveContact resolves an id to a HeroContact. addNewHero takes a HeroContact and
         * emits the Hero that the save produces.
         */
        Single<HeroContact> retrieveContact(@NonNull String contactId);
        Single<Hero> addNewHero(@NonNull HeroContact newHero);
    }

    interface ITracker {
        void trackAddHeroRequest();
        void trackAddHeroCompleted();
    }

}
