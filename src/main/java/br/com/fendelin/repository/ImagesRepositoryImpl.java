/*
 * Downloads an image through ImagesService and reads the whole response body into a byte array
 * held in memory.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.ImagesRepository;
import br.com.fendelin.repository.remote.service.ImagesService;

import com.google.common.io.ByteStreams;

import java.io.InputStream;

import io.reactivex.Single;

public class ImagesRepositoryImpl implements ImagesRepository {

    private ImagesService imagesService;

    public ImagesRepositoryImpl(ImagesService imagesService) {
        this.imagesService = imagesService;
    }

    @Override
    public Single<byte[]> download(String imageUrl) {
        return imagesService
                .download(imageUrl)
                .map(x -> {
                    // try-with-resources closes the stream even when reading fails; an IOException
                    // thrown while reading becomes the Single's error.
                    try (InputStream in = x.byteStream()) {
                        return ByteStreams.toByteArray(in);
                    }
                });
    }
}
