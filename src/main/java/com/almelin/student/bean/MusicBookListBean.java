/*
 * Makes a book search list Parcelable so it can travel through Android Parcels, for example inside
 * a Bundle. The outer class writes the hasLately int and then the list of BookListBean. Its Parcel
 * constructor reads them back in that same order through BookListBean.CREATOR. Each BookListBean
 * writes its ten fields in a fixed order, and its own constructor reads them in that order. The
 * whole scheme depends on every write sequence matching its read sequence.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MusicBookListBean implements Parcelable {

    /**
     * hasLately is the first value written and the first value read, so it must stay ahead of the
     * list on both sides.
     */
    private int hasLately;
    private List<BookListBean> searchList;

    public int getHasLately() {
        return hasLately;
    }

    public void setHasLately(int hasLately) {
        this.hasLately = hasLately;
    }

    public List<BookListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<BookListBean> searchList) {
        this.searchList = searchList;
    }

    public MusicBookListBean() {
    }

    /**
     * Reads the int and then the typed list, mirroring writeToParcel. createTypedArrayList gives
     * back null when a null list was written, so searchList can be null after a round trip.
     */
    protected MusicBookListBean(Parcel in) {
        hasLately = in.readInt();
        searchList = in.createTypedArrayList(BookListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasLately);
        // writeTypedList writes the element count and then each element through
        // BookListBean.writeToParcel. A null list is written as count -1.
        dest.writeTypedList(searchList);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds the object through this public static final field named CREATOR, so
     * renaming it or making it non-static would break unparceling.
     */
    public static final Parcelable.Creator<MusicBookListBean> CREATOR = new Parcelable.Creator<MusicBookListBean>() {
        @Override
        public MusicBookListBean createFromParcel(Parcel source) {
            return new MusicBookListBean(source);
        }

        @Override
        public MusicBookListBean[] newArray(int size) {
            return new MusicBookListBean[size];
        }
    };

    /**
     * Implements Parcelable so the outer class can write its list with writeTypedList and read it
     * with createTypedArrayList.
     */
    public static class BookListBean implements Parcelable {
        private String bookLableIcon;
        private String bookId;
        private String bookName;
        private String filePath;
        private String author;
        private int isCourse;
        private int hasVideo;
        private int hasAudio;
        private String publishHouse;
        private int from;

        public String getBookLableIcon() {
            return bookLableIcon;
        }

        public void setBookLableIcon(String bookLableIcon) {
            this.bookLableIcon = bookLableIcon;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(int isCourse) {
            this.isCourse = isCourse;
        }

        public int getHasVideo() {
            return hasVideo;
        }

        public void setHasVideo(int hasVideo) {
            this.hasVideo = hasVideo;
        }

        public int getHasAudio() {
            return hasAudio;
        }

        public void setHasAudio(int hasAudio) {
            this.hasAudio = hasAudio;
        }

        public String getPublishHouse() {
            return publishHouse;
        }

        public void setPublishHouse(String publishHouse) {
            this.publishHouse = publishHouse;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        /**
         * Lets code build an empty entry and fill it through the setters, apart from the Parcel
         * path.
         */
        public BookListBean() {
        }

        /**
         * Reads run in the same order as the writes in writeToParcel: four strings, three ints, a
         * string, an int, then a string.
         */
        protected BookListBean(Parcel in) {
            this.bookId = in.readString();
            this.bookName = in.readString();
            this.filePath = in.readString();
            this.author = in.readString();
            this.isCourse = in.readInt();
            this.hasVideo = in.readInt();
            this.hasAudio = in.readInt();
            this.publishHouse = in.readString();
            this.from = in.readInt();
            // bookLableIcon is read last because it is written last. A new field has to be added
            // at the same position in both methods.
            this.bookLableIcon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence here is the contract for the Parcel constructor above. Moving one write
            // shifts every later read onto the wrong field.
            dest.writeString(this.bookId);
            dest.writeString(this.bookName);
            dest.writeString(this.filePath);
            dest.writeString(this.author);
            dest.writeInt(this.isCourse);
            dest.writeInt(this.hasVideo);
            dest.writeInt(this.hasAudio);
            dest.writeString(this.publishHouse);
            dest.writeInt(this.from);
            dest.writeString(this.bookLableIcon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's constructor passes this CREATOR to createTypedArrayList to rebuild
         * each element.
         */
        public static final Parcelable.Creator<BookListBean> CREATOR = new Parcelable.Creator<BookListBean>() {
            @Override
            public BookListBean createFromParcel(Parcel source) {
                return new BookListBean(source);
            }

            @Override
            public BookListBean[] newArray(int size) {
                return new BookListBean[size];
            }
        };
    }
}
