/*
 * Builds a multipart request from text fields plus one file and sends it through UploadService to
 * a URL the caller gives. The reply is reduced to its Location header and the original file name.
 */
package br.com.fendelin.repository;

import br.com.fendelin.repository.interfaces.UploadRepository;
import br.com.fendelin.repository.remote.model.response.FileUploadResponse;
import br.com.fendelin.repository.remote.service.UploadService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRepositoryImpl implements UploadRepository {
    private UploadService uploadService;

    public UploadRepositoryImpl(UploadService uploadService) {
        this.uploadService = uploadService;
    }

    @Override
    public Single<FileUploadResponse> upload(String url, Map<String, String> data, String fileName, byte[] fileBody) {
        Map<String, RequestBody> partMap = new HashMap<>();
        // Each text value becomes its own part, keyed by its map key; a null data map throws here
        // before any request is made.
        for (String key : data.keySet()) {
            partMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), data.get(key)));
        }

        RequestBody bodyPart = RequestBody.create(MediaType.parse("multipart/form-data"), fileBody);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName, bodyPart);

        return uploadService
                .upload(url, partMap, filePart)
                .map(response -> new FileUploadResponse(response.headers().get("Location"), fileName));
    }
}
