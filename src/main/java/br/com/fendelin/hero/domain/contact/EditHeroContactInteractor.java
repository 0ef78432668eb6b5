/*
 * Implements the edit-hero-contact interactor with two repositories and two mappers. A contact is
 * read from ContactRepository and reshaped by HeroContactMapper. A new hero is sent through
 * HeroRepository, and the reply is converted by HeroMapper. Each method returns the repository's
 * Single with a map step appended, so an error from a repository passes to the subscriber without
 * the mapper running.
 */
package br.com.fendelin.hero.domain.contact;

import android.support.annotation.NonNull;

import br.com.fendelin.hero.data.repository.interfaces.HeroRepository;
import br.com.fendelin.hero.data.repository.mapper.HeroContactMapper;
import br.com.fendelin.hero.data.repository.mapper.HeroMapper;
import br.com.fendelin.hero.data.repository.remote.model.request.AddHeroRequest;
import br.com.fendelin.hero.domain.model.Hero;
import br.com.fendelin.hero.domain.model.HeroContact;
import br.com.fendelin.repository.contact.ContactRepository;

import io.reactivex.Single;

public class EditHeroContactInteractor implements EditHeroContactContract.IInteractor {

    private final HeroRepository heroRepository;
    private final ContactRepository contactRepository;
    private final HeroMapper heroMapper;
    private final HeroContactMapper heroContactMapper;


    public EditHeroContactInteractor(@NonNull HeroRepository heroRepository,
                                     @NonNull ContactRepository contactRepository,
                                     @NonNull HeroMapper heroMapper,
                                     @NonNull HeroContactMapper heroContactMapper) {

        this.heroRepository = heroRepository;
        this.contactRepository = contactRepository;
        this.heroMapper = heroMapper;
        this.heroContactMapper = heroContactMapper;
    }

    @Override
    public Single<Hero> addNewHero(@NonNull HeroContact heroContact) {
        // The request carries the phone as one string: ddd and phone are joined with no separator.
        // For example, ddd "11" and phone "987654321" become "11987654321".
        AddHeroRequest addHeroRequest = new AddHeroRequest(
                heroContact.name(),
                heroContact.ddd() + heroContact.phone(),
                heroContact.email()
        );

        // HeroMapper.map turns the server's HeroResponse into the domain Hero that the caller
        // receives.
        return heroRepository.addHero(addHeroRequest).map(heroMapper::map);
    }

    @Override
    public Single<HeroContact> retrieveContact(@NonNull String contactId) {
        // HeroContactMapper splits the contact's raw phone into the ddd and phone parts that
        // addNewHero later joins again.
        return contactRepository.getContact(contactId).map(heroContactMapper::map);
    }

}
