/* Stand-in for the EasyPhotos library's picked-item model: a picture or video with its path. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only name, path and uri; the library's Photo also carries size, width, height, duration
 * and type, which this stub lacks.
 */
public class Photo implements Parcelable {

    public String name;
    /** Readable file-system path. */
    public String path;
    /** MediaStore content uri, or null. */
    public Uri uri;

    public Photo(String name, Uri uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }

    protected Photo(Parcel in) {
        name = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public String toString() {
        return "Photo{name=" + name + ", path=" + path + "}";
    }
}
