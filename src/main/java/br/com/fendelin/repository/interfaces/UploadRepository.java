/*
 * Contract for uploading one file's bytes under a folder name, with extra string parameters, and
 * returning the server's upload response.
 */
package br.com.fendelin.repository.interfaces;

import br.com.fendelin.repository.remote.model.response.FileUploadResponse;

import io.reactivex.Single;

import java.util.Map;

public interface UploadRepository {

    Single<FileUploadResponse> upload(String folder, Map<String, String> params, String fileName, byte[] photo);

}
