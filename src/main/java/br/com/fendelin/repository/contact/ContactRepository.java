/*
 * Contract for looking up one contact by an identifier and delivering it asynchronously as a
 * Single.
 */
package br.com.fendelin.repository.contact;

import io.reactivex.Single;

public interface ContactRepository {
    Single<ContactResponse> getContact(String contactId);
}
