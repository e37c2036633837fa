/*
 * Holds a picture's name, path, MIME type, pixel size and file size, built through Builder or
 * rebuilt from a Parcel; writeToParcel writes the fields in the order the Parcel constructor reads
 * them back, so the two must change together.
 */
package com.intercom.input.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the in-app messenger SDK's gallery image (its composer gallery is not served): a
 * picture of the device, its path, name, type and size.
 */
public class GalleryImage implements Parcelable {

    private final String fileName;
    private final String path;
    private final String mimeType;
    private final int imageWidth;
    private final int imageHeight;
    private final int fileSize;

    GalleryImage(Builder builder) {
        fileName = builder.fileName;
        path = builder.path;
        mimeType = builder.mimeType;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        fileSize = builder.fileSize;
    }

    public GalleryImage(Parcel in) {
        fileName = in.readString();
        path = in.readString();
        mimeType = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        fileSize = in.readInt();
    }

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeInt(fileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static final class Builder {
        private String fileName;
        private String path;
        private String mimeType;
        private int imageWidth;
        private int imageHeight;
        private int fileSize;

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder withImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder withImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder withFileSize(int fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public GalleryImage build() {
            return new GalleryImage(this);
        }
    }
}
