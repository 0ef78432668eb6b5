package br.com.fendelin.repository.remote.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Presigned upload target: the URL to post the file to and the form fields to send with it.
 */
public class UploadUrlResponse {

    @SerializedName("url")
    private String url;
    @SerializedName("fields")
    private Map<String, String> fields;

    public UploadUrlResponse(String url, Map<String, String> fields) {
        this.url = url;
        this.fields = fields;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
