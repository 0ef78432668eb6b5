/*
 * Converts a ContactResponse into a HeroContact. The injected PhoneFormatter splits the raw phone
 * string into an area-code part and the rest of the number, and name and email pass through
 * unchanged.
 */
package br.com.fendelin.hero.data.repository.mapper;

import br.com.fendelin.hero.domain.model.HeroContact;
import br.com.fendelin.repository.contact.ContactResponse;
import br.com.fendelin.shared.presentation.phone.PhoneFormatter;

public class HeroContactMapper {

    private PhoneFormatter phoneFormatter;

    public HeroContactMapper(PhoneFormatter phoneFormatter) {
        this.phoneFormatter = phoneFormatter;
    }

    public HeroContact map(ContactResponse contact) {
        // EditHeroContactInteractor.addNewHero joins these two parts back together by plain
        // concatenation, ddd first.
        String ddd = phoneFormatter.getDDD(contact.getPhone());
        String phone = phoneFormatter.getPhoneOnly(contact.getPhone());

        return HeroContact.create(
                contact.getName(),
                ddd,
                phone,
                contact.getEmail());
    }

}
