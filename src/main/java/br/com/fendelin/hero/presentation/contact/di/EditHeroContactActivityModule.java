/*
 * Supplies the edit-contact screen's presenter, interactor, tracker, local phone formatter and
 * contact mapper to the Dagger graph. The view given to the constructor is kept and handed to the
 * presenter, so each module instance belongs to one screen. Repositories, schedulers, resources,
 * analytics, the validator and the unqualified formatter come from other modules in the graph. The
 * @ActivityScope on each method gives one instance per component instance rather than one per
 * request.
 */
package br.com.fendelin.hero.presentation.contact.di;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.mapper.HeroContactMapper;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.domain.contact.EditHeroContactContract;
import br.com.fendelin.hero.domain.contact.EditHeroContactInteractor;
import br.com.fendelin.hero.domain.contact.EditHeroContactTracker;
import br.com.fendelin.hero.presentation.contact.EditHeroContactPresenter;
import br.com.fendelin.repository.contact.ContactRepository;
import br.com.fendelin.shared.di.ActivityScope;
import br.com.fendelin.shared.domain.tracking.IAnalytics;
import br.com.fendelin.shared.presentation.phone.LocalPhoneFormatterImpl;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;
import br.com.fendelin.shared.presentation.phone.PhoneValidator;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

@dagger.Module
public class EditHeroContactActivityModule {

    /**
     * Used only as the presenter's first constructor argument; nothing here checks it for null.
     */
    private EditHeroContactContract.IView view;

    /**
     * Must be created with the screen's view before the subcomponent is built, because
     * providePresenter reads this field.
     */
    public EditHeroContactActivityModule(EditHeroContactContract.IView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    public EditHeroContactContract.IPresenter providePresenter(@NonNull EditHeroContactContract.IInteractor interactor,
                                @NonNull EditHeroContactContract.ITracker tracker,
                                @Named("MainScheduler") @NonNull Scheduler mainScheduler,
                                @Named("IOScheduler") @NonNull Scheduler ioScheduler,
                                @NonNull PhoneValidator phoneValidator) {
        return new EditHeroContactPresenter(view, interactor, tracker, mainScheduler, ioScheduler, phoneValidator);
    }

    @Provides
    @ActivityScope
    public EditHeroContactContract.IInteractor provideInteractor(@NonNull HeroRepository heroRepository,
                                  @NonNull ContactRepository contactRepository,
                                  @NonNull HeroMapper heroMapper,
                                  @NonNull HeroContactMapper heroContactMapper) {
        return new EditHeroContactInteractor(heroRepository, contactRepository, heroMapper, heroContactMapper);
    }

    /**
     * Resources and analytics are passed straight through to the tracker.
     */
    @Provides
    @ActivityScope
    public EditHeroContactContract.ITracker provideTracker(@NonNull Resources resources,
                            @NonNull IAnalytics analytics) {
        return new EditHeroContactTracker(resources, analytics);
    }

    /**
     * Bound under the "LocalPhoneFormatter" qualifier, so it satisfies only requests that carry
     * that same qualifier.
     */
    @Provides
    @ActivityScope
    @Named("LocalPhoneFormatter")
    public PhoneFormatter provideLocalPhoneFormatter() {
        return new LocalPhoneFormatterImpl();
    }

    /**
     * Asks for an unqualified PhoneFormatter, which is a different binding key from the named
     * formatter above.
     */
    @Provides
    @ActivityScope
    public HeroContactMapper provideHeroContactMapper(@NonNull PhoneFormatter formatter) {
        return new HeroContactMapper(formatter);
    }
}
