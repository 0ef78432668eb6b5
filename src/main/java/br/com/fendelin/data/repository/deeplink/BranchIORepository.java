/*
 * Contract for getting a deeplink URL asynchronously, as a single value or an error.
 */
package br.com.fendelin.data.repository.deeplink;

import io.reactivex.Single;

public interface BranchIORepository {

    Single<String> loadAsyncDeeplink();

}
