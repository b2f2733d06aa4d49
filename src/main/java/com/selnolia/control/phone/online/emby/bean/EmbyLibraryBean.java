/*
 * Models a JSON response that Gson turns into a status code plus a list of library entries, each a
 * Data object whose fields mirror the capitalized keys of one entry. Data extends EmbyBaseBean and
 * nests three classes: user data with playback state, and two image and provider holders that
 * declare no fields. Nothing here checks or changes values; each getter returns exactly what Gson
 * set, and any field whose key was absent stays null.
 */
package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmbyLibraryBean implements Serializable {
    /**
     * Top-level JSON array under the data key, and null when that key is absent. Java
     * serialization of this bean also writes each element, so every element's class and its field
     * types must be Serializable; the nested DTO classes meet this by implementing it.
     */
    @SerializedName("data")
    private List<Data> data;
    /**
     * The lowercase status key sits beside data in the same envelope; it is boxed, so it is null
     * when absent.
     */
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        // Stores the given list reference as it is, so later changes to that list show through
        // getData.
        this.data = data;
    }

    /**
     * One library entry. The SerializedName on each field pins the JSON key, so a Java field can
     * be renamed without changing which key Gson reads. Every field is a boxed or reference type,
     * so any of them may be null.
     */
    public static class Data extends EmbyBaseBean{
        @SerializedName("Name")
        private String Name;
        @SerializedName("ServerId")
        private String ServerId;
        @SerializedName("Id")
        private String Id;
        @SerializedName("Guid")
        private String Guid;
        @SerializedName("Etag")
        private String Etag;
        @SerializedName("SortName")
        private String SortName;
        /**
         * This and the other List<?> fields below are filled by Gson with its generic values
         * (strings, Doubles, maps) rather than typed beans, so their elements need casting when
         * read.
         */
        @SerializedName("ExternalUrls")
        private List<?> ExternalUrls;
        @SerializedName("Path")
        private String Path;
        /**
         * Boolean flags are boxed, and their getters are named isX while returning Boolean. Using
         * one directly in an if unboxes it and throws NullPointerException when the key was
         * missing.
         */
        @SerializedName("CanDelete")
        private Boolean CanDelete;
        @SerializedName("CanDownload")
        private Boolean CanDownload;
        @SerializedName("DisplayPreferencesId")
        private String DisplayPreferencesId;
        @SerializedName("ForcedSortName")
        private String ForcedSortName;
        @SerializedName("IsFolder")
        private Boolean IsFolder;
        /**
         * Free string taken straight from the JSON and not mapped to an enum, so unexpected values
         * pass through unchanged; the same holds for CollectionType.
         */
        @SerializedName("Type")
        private String Type;
        /**
         * Nested per-user state for this entry; null if the entry has no UserData key.
         */
        @SerializedName("UserData")
        private UserDataDTO UserData;
        /**
         * Boxed count, so null and 0 stay distinct and a missing ChildCount is not the same as a
         * count of zero.
         */
        @SerializedName("ChildCount")
        private Integer ChildCount;
        /**
         * Boxed Double; null when no ratio was sent.
         */
        @SerializedName("PrimaryImageAspectRatio")
        private Double PrimaryImageAspectRatio;
        @SerializedName("CollectionType")
        private String CollectionType;
        /**
         * Deserialized into ImageTagsDTO, which declares no fields, so the tag entries are dropped
         * and only whether the object was present survives.
         */
        @SerializedName("ImageTags")
        private ImageTagsDTO ImageTags;
        @SerializedName("BackdropImageTags")
        private List<?> BackdropImageTags;
        @SerializedName("ParentId")
        private String ParentId;
        @SerializedName("LockData")
        private Boolean LockData;
        @SerializedName("LockedFields")
        private List<?> LockedFields;
        /**
         * Same as ImageTags: ProviderIdsDTO has no fields, so the provider entries are dropped.
         */
        @SerializedName("ProviderIds")
        private ProviderIdsDTO ProviderIds;
        /**
         * Kept as the raw string Gson read; no date parsing happens here.
         */
        @SerializedName("DateCreated")
        private String DateCreated;
        @SerializedName("PresentationUniqueKey")
        private String PresentationUniqueKey;
        @SerializedName("Taglines")
        private List<?> Taglines;
        @SerializedName("RemoteTrailers")
        private List<?> RemoteTrailers;
        @SerializedName("FileName")
        private String FileName;
        @SerializedName("PlayAccess")
        private String PlayAccess;

        public Boolean isCanDelete() {
            return CanDelete;
        }

        public void setCanDelete(Boolean CanDelete) {
            this.CanDelete = CanDelete;
        }

        public Boolean isCanDownload() {
            return CanDownload;
        }

        public void setCanDownload(Boolean CanDownload) {
            this.CanDownload = CanDownload;
        }

        public Integer getChildCount() {
            return ChildCount;
        }

        public void setChildCount(Integer ChildCount) {
            this.ChildCount = ChildCount;
        }

        public String getCollectionType() {
            return CollectionType;
        }

        public void setCollectionType(String CollectionType) {
            this.CollectionType = CollectionType;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getDisplayPreferencesId() {
            return DisplayPreferencesId;
        }

        public void setDisplayPreferencesId(String DisplayPreferencesId) {
            this.DisplayPreferencesId = DisplayPreferencesId;
        }

        public String getEtag() {
            return Etag;
        }

        public void setEtag(String Etag) {
            this.Etag = Etag;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getForcedSortName() {
            return ForcedSortName;
        }

        public void setForcedSortName(String ForcedSortName) {
            this.ForcedSortName = ForcedSortName;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public ImageTagsDTO getImageTags() {
            return ImageTags;
        }

        public void setImageTags(ImageTagsDTO ImageTags) {
            this.ImageTags = ImageTags;
        }

        /**
         * Named isIsFolder because the field itself is IsFolder. It returns null, not false, when
         * the key is absent.
         */
        public Boolean isIsFolder() {
            return IsFolder;
        }

        public void setIsFolder(Boolean IsFolder) {
            this.IsFolder = IsFolder;
        }

        public Boolean isLockData() {
            return LockData;
        }

        public void setLockData(Boolean LockData) {
            this.LockData = LockData;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }

        public String getPlayAccess() {
            return PlayAccess;
        }

        public void setPlayAccess(String PlayAccess) {
            this.PlayAccess = PlayAccess;
        }

        public String getPresentationUniqueKey() {
            return PresentationUniqueKey;
        }

        public void setPresentationUniqueKey(String PresentationUniqueKey) {
            this.PresentationUniqueKey = PresentationUniqueKey;
        }

        public Double getPrimaryImageAspectRatio() {
            return PrimaryImageAspectRatio;
        }

        public void setPrimaryImageAspectRatio(Double PrimaryImageAspectRatio) {
            this.PrimaryImageAspectRatio = PrimaryImageAspectRatio;
        }

        public ProviderIdsDTO getProviderIds() {
            return ProviderIds;
        }

        public void setProviderIds(ProviderIdsDTO ProviderIds) {
            this.ProviderIds = ProviderIds;
        }

        public String getServerId() {
            return ServerId;
        }

        public void setServerId(String ServerId) {
            this.ServerId = ServerId;
        }

        public String getSortName() {
            return SortName;
        }

        public void setSortName(String SortName) {
            this.SortName = SortName;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public UserDataDTO getUserData() {
            return UserData;
        }

        public void setUserData(UserDataDTO UserData) {
            this.UserData = UserData;
        }

        public List<?> getBackdropImageTags() {
            return BackdropImageTags;
        }

        public void setBackdropImageTags(List<?> BackdropImageTags) {
            this.BackdropImageTags = BackdropImageTags;
        }

        public List<?> getExternalUrls() {
            return ExternalUrls;
        }

        public void setExternalUrls(List<?> ExternalUrls) {
            this.ExternalUrls = ExternalUrls;
        }

        public List<?> getLockedFields() {
            return LockedFields;
        }

        public void setLockedFields(List<?> LockedFields) {
            this.LockedFields = LockedFields;
        }

        public List<?> getRemoteTrailers() {
            return RemoteTrailers;
        }

        public void setRemoteTrailers(List<?> RemoteTrailers) {
            this.RemoteTrailers = RemoteTrailers;
        }

        public List<?> getTaglines() {
            return Taglines;
        }

        public void setTaglines(List<?> Taglines) {
            this.Taglines = Taglines;
        }

        /**
         * Has no fields, so Gson reads past every key of the ImageTags object; a non-null instance
         * only shows that the object was present.
         */
        public static class ImageTagsDTO implements Serializable {
        }

        /**
         * Same empty shape as ImageTagsDTO, applied to the ProviderIds object.
         */
        public static class ProviderIdsDTO implements Serializable {
        }

        /**
         * Per-user state for this entry. PlaybackPositionTicks is a Long, since positions in
         * 100-nanosecond ticks pass the int range after about three and a half minutes.
         */
        public static class UserDataDTO implements Serializable {
            /**
             * Boxed, so null marks a missing position, while 0 means a position at the very start.
             */
            @SerializedName("PlaybackPositionTicks")
            private Long PlaybackPositionTicks;
            /**
             * PlayCount is a number, while Played below is a yes/no flag for the same entry; they
             * are read separately, and neither is derived from the other.
             */
            @SerializedName("PlayCount")
            private Integer PlayCount;
            @SerializedName("IsFavorite")
            private Boolean IsFavorite;
            @SerializedName("Played")
            private Boolean Played;

            /**
             * Returns null, not false, when IsFavorite was absent, so check before unboxing.
             */
            public Boolean isIsFavorite() {
                return IsFavorite;
            }

            public void setIsFavorite(Boolean IsFavorite) {
                this.IsFavorite = IsFavorite;
            }

            public Integer getPlayCount() {
                return PlayCount;
            }

            public void setPlayCount(Integer PlayCount) {
                this.PlayCount = PlayCount;
            }

            /**
             * Divide by 10,000,000 to get seconds, for example 1,200,000,000 ticks is 120 seconds.
             * Check for null first, since unboxing a missing value throws.
             */
            public Long getPlaybackPositionTicks() {
                return PlaybackPositionTicks;
            }

            public void setPlaybackPositionTicks(Long PlaybackPositionTicks) {
                this.PlaybackPositionTicks = PlaybackPositionTicks;
            }

            public Boolean isPlayed() {
                return Played;
            }

            public void setPlayed(Boolean Played) {
                this.Played = Played;
            }
        }
    }
}
