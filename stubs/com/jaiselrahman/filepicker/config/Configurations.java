/*
 * Stand-in for com.jaiselrahman.filepicker.config.Configurations of the FilePicker library (jaiselrahman, JitPack
 * only): the picker's settings, passed in its intent. The stand-in picker uses the file suffixes and the most files
 * to return (one in single-choice mode); the rest are kept as set.
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builder setters fill the builder's fields, and build() copies them into this class's final
 * fields. writeToParcel writes all eight fields in the same order that the Parcel constructor
 * reads them back, with booleans sent as 1 or 0. The two lists must therefore change together, or
 * every field after the first mismatch is read wrongly.
 */
public class Configurations implements Parcelable {
    private final boolean checkPermission;
    private final boolean showFiles;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean singleChoiceMode;
    private final String[] suffixes;
    private final int portraitSpanCount;
    private final int maxSelection;

    private Configurations(Builder builder) {
        checkPermission = builder.checkPermission;
        showFiles = builder.showFiles;
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        singleChoiceMode = builder.singleChoiceMode;
        suffixes = builder.suffixes;
        portraitSpanCount = builder.portraitSpanCount;
        maxSelection = builder.maxSelection;
    }

    private Configurations(Parcel in) {
        checkPermission = in.readInt() != 0;
        showFiles = in.readInt() != 0;
        showImages = in.readInt() != 0;
        showVideos = in.readInt() != 0;
        singleChoiceMode = in.readInt() != 0;
        suffixes = in.createStringArray();
        portraitSpanCount = in.readInt();
        maxSelection = in.readInt();
    }

    public String[] getSuffixes() {
        return suffixes;
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkPermission ? 1 : 0);
        dest.writeInt(showFiles ? 1 : 0);
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(showVideos ? 1 : 0);
        dest.writeInt(singleChoiceMode ? 1 : 0);
        dest.writeStringArray(suffixes);
        dest.writeInt(portraitSpanCount);
        dest.writeInt(maxSelection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean checkPermission;
        private boolean showFiles;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean singleChoiceMode;
        private String[] suffixes = new String[0];
        private int portraitSpanCount = 3;
        private int maxSelection = -1;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        public Builder setSingleChoiceMode(boolean singleChoiceMode) {
            this.singleChoiceMode = singleChoiceMode;
            return this;
        }

        /** Each call replaces the suffixes, as in the library. */
        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Builder setPortraitSpanCount(int portraitSpanCount) {
            this.portraitSpanCount = portraitSpanCount;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
