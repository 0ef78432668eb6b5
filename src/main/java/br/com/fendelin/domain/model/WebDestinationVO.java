/*
 * Parcelable description of a web link shown in the UI: a string resource for its label, the
 * target Uri, an image drawable and a color resource. The three resources are stored as plain
 * ints, and writeToParcel and the Parcel constructor must keep the same order: name, uri, image,
 * color.
 */
package br.com.fendelin.domain.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class WebDestinationVO implements Parcelable {

    @StringRes
    private int name;
    private Uri uri;
    @DrawableRes
    private int image;
    @ColorRes
    private int color;

    public WebDestinationVO(@StringRes int name, Uri uri, @DrawableRes int image, @ColorRes int color) {
        this.name = name;
        this.uri = uri;
        this.image = image;
        this.color = color;
    }

    public WebDestinationVO(Parcel parcel){
        this.name = parcel.readInt();
        // Uri is itself Parcelable, so it is read with its own class loader.
        this.uri = parcel.readParcelable(Uri.class.getClassLoader());
        this.image = parcel.readInt();
        this.color = parcel.readInt();
    }

    public int getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public int getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.name);
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.image);
        dest.writeInt(this.color);
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<WebDestinationVO> CREATOR = new Creator<WebDestinationVO>() {
        @Override
        public WebDestinationVO createFromParcel(Parcel source) {
            return new WebDestinationVO(source);
        }

        @Override
        public WebDestinationVO[] newArray(int size) {
            return new WebDestinationVO[size];
        }
    };
}
