/*
 * Mutable pair of an image kind and its raw bytes. The array is stored by reference in the
 * constructor and setter and returned as-is by getData, so later changes to it by a caller show
 * through here.
 */
package br.com.fendelin.inspection.data.repository.model.request;

import br.com.fendelin.inspection.data.repository.model.InspectionFileKind;

public class FileUploadRequest {

    private InspectionFileKind inspectionFileKind;
    private byte[] data;

    public FileUploadRequest(InspectionFileKind inspectionFileKind, byte[] data) {
        this.inspectionFileKind = inspectionFileKind;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public InspectionFileKind getInspectionFileKind() {
        return inspectionFileKind;
    }

    public void setInspectionFileKind(InspectionFileKind inspectionFileKind) {
        this.inspectionFileKind = inspectionFileKind;
    }
}
