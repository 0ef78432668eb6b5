/*
 * Walks the Picture enum in declaration order to find the first, last, next and previous picture.
 * It hands an accepted picture to the repository's enqueue under the matching InspectionFileKind.
 * Position is the ordinal and amount is the enum length, so every navigation answer comes from
 * Picture.values().
 */
package br.com.fendelin.inspection.domain.picture;

import br.com.fendelin.inspection.data.model.Picture;
import br.com.fendelin.inspection.data.repository.interfaces.OnlineInspectionRepository;
import br.com.fendelin.inspection.data.repository.model.InspectionFileKind;

public class InspectionPictureInteractorImpl implements InspectionPictureContract.IInteractor {

    private OnlineInspectionRepository repository;

    public InspectionPictureInteractorImpl(OnlineInspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    public Picture getNextPicture(Picture current) {
        // There is no bounds check: for the last picture, ordinal + 1 equals the length and the
        // array access throws ArrayIndexOutOfBoundsException, so call hasNextPicture first.
        return Picture.values()[getPicturePosition(current) + 1];
    }

    @Override
    public Picture getPreviousPicture(Picture current) {
        // Likewise, for the first picture the index is -1, so call hasPreviousPicture first.
        return Picture.values()[getPicturePosition(current) - 1];
    }

    @Override
    public Picture getFirstPicture() {
        return Picture.values()[0];
    }

    @Override
    public Picture getLastPicture() {
        return Picture.values()[getPicturesAmount() - 1];
    }

    @Override
    public void uploadPicture(Picture picture, byte[] pictureBytes) {
        // CRLV is stored under DOCUMENT; the other five listed cases use the file kind with the
        // same name.
        InspectionFileKind kind = null;

        switch (picture) {
            case FRONT:
                kind = InspectionFileKind.FRONT;
                break;
            case LEFT_SIDE:
                kind = InspectionFileKind.LEFT_SIDE;
                break;
            case BACK:
                kind = InspectionFileKind.BACK;
                break;
            case RIGHT_SIDE:
                kind = InspectionFileKind.RIGHT_SIDE;
                break;
            case PANEL:
                kind = InspectionFileKind.PANEL;
                break;
            case CRLV:
                kind = InspectionFileKind.DOCUMENT;
                break;
        }

        repository.enqueue(kind, pictureBytes);
    }

    @Override
    public boolean hasNextPicture(Picture current) {
        // Only the picture at the last ordinal returns false; for example, with six values only
        // ordinal 5 does.
        return !getLastPicture().equals(current);
    }

    @Override
    public boolean hasPreviousPicture(Picture current) {
        return !getFirstPicture().equals(current);
    }

    @Override
    public int getPicturesAmount() {
        return Picture.values().length;
    }

    @Override
    public int getPicturePosition(Picture picture) {
        return picture.ordinal();
    }

}
