/*
 * Contract for downloading the raw bytes found at a URL, delivered as a Single.
 */
package br.com.fendelin.repository.interfaces;

import io.reactivex.Single;

public interface ImagesRepository {

    Single<byte[]> download(String url);

}
