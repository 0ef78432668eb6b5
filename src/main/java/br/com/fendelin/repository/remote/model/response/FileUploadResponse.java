/*
 * Mutable pair of a location and a name for an uploaded file; the constructor sets both, and
 * either can be replaced later through its setter.
 */
package br.com.fendelin.repository.remote.model.response;

public class FileUploadResponse {

    private String location;
    private String name;

    public FileUploadResponse(String location, String name) {
        this.location = location;
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
