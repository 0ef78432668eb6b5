package br.com.fendelin.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A coverage or assistance of a policy as sent by the server. Subclasses fix the support type and
 * provide the CREATOR; their parcel form starts with these fields.
 */
public abstract class SupportVO implements Parcelable {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String icon;

    public SupportVO() {
    }

    /**
     * Reads in the order writeToParcel wrote. Null strings come back as null.
     */
    protected SupportVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
    }

    public abstract SupportType getSupportType();

    public boolean isCoverage() {
        return SupportType.COVERAGE.equals(getSupportType());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Address of the tile's image.
     */
    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.icon);
    }
}
