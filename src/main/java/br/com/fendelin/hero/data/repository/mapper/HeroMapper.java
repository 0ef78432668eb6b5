/*
 * Converts the server's HeroResponse objects into domain Hero objects, either one at a time or as
 * a whole list.
 */
package br.com.fendelin.hero.data.repository.mapper;

import br.com.fendelin.hero.data.repository.remote.model.response.HeroResponse;
import br.com.fendelin.hero.domain.model.Hero;

import java.util.ArrayList;
import java.util.List;

public class HeroMapper {

    /**
     * Keeps the order of the input and maps each item with the single-item overload. An empty
     * input gives an empty list.
     */
    public List<Hero> map(List<HeroResponse> response) {
        List<Hero> heroes = new ArrayList<>();

        for (HeroResponse item : response) {
            heroes.add(map(item));
        }

        return heroes;
    }

    public Hero map(HeroResponse response) {
        return Hero.create(
                response.getContactId(),
                response.getName(),
                response.getPhone(),
                response.getEmail());
    }

}
