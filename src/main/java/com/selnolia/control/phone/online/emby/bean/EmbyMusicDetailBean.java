/*
 * Turns one JSON reply into a tree of Gson-mapped objects. The outer object holds a numeric status
 * and a data object. The data object carries an item's descriptive fields, plus nested types for
 * album artists, genres, external links, image tags, provider ids and per-user play state. Gson
 * matches each field to a JSON key by the string in its @SerializedName, not by the Java name, so
 * renaming a field or accessor is harmless but editing an annotation string changes what is read.
 * Nothing here validates or derives values: each field holds what the reply carried, or null when
 * the key was absent.
 */
package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in this tree implements Serializable, so a parsed reply can pass whole through Java
 * serialization. No serialVersionUID is declared, so the JVM derives one from each class's shape,
 * and adding or removing a field makes copies serialized earlier unreadable.
 */
public class EmbyMusicDetailBean implements Serializable {

    /**
     * This is null when the reply has no data key or sends null for it, so callers must check it
     * before chaining into getData().
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * This is boxed, so a missing status stays null, and assigning it to an int unboxes null and
     * throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every field is a boxed type or a reference, so a key absent from the JSON stays null rather
     * than turning into false or 0.
     */
    public static class DataDTO implements Serializable {

        /**
         * The single AlbumArtist string and the AlbumArtists list are filled from their own keys,
         * and nothing here keeps the two consistent with each other.
         */
        @SerializedName("AlbumArtist")
        private String AlbumArtist;
        @SerializedName("CanDelete")
        private Boolean CanDelete;
        @SerializedName("CanDownload")
        private Boolean CanDownload;
        /**
         * The date is stored as the raw string the server sent. No parsing happens here, so
         * ordering or formatting it is up to the caller.
         */
        @SerializedName("DateCreated")
        private String DateCreated;
        @SerializedName("DisplayPreferencesId")
        private String DisplayPreferencesId;
        @SerializedName("Etag")
        private String Etag;
        @SerializedName("ForcedSortName")
        private String ForcedSortName;
        @SerializedName("Id")
        private String Id;
        @SerializedName("ImageTags")
        private ImageTagsDTO ImageTags;
        @SerializedName("LockData")
        private Boolean LockData;
        @SerializedName("Name")
        private String Name;
        @SerializedName("PlayAccess")
        private String PlayAccess;
        @SerializedName("PresentationUniqueKey")
        private String PresentationUniqueKey;
        @SerializedName("ProductionYear")
        private Integer ProductionYear;
        @SerializedName("ProviderIds")
        private ProviderIdsDTO ProviderIds;
        /**
         * This is Long for the same reason as the playback position below: tick counts for
         * ordinary track lengths overflow an int.
         */
        @SerializedName("RunTimeTicks")
        private Long RunTimeTicks;
        @SerializedName("ServerId")
        private String ServerId;
        @SerializedName("SortName")
        private String SortName;
        @SerializedName("SupportsSync")
        private Boolean SupportsSync;
        @SerializedName("Type")
        private String Type;
        @SerializedName("UserData")
        private UserDataDTO UserData;
        /**
         * Gson builds these List fields as ArrayList. An empty JSON array gives an empty list, and
         * a missing key leaves null.
         */
        @SerializedName("BackdropImageTags")
        private List<String> BackdropImageTags;
        @SerializedName("ExternalUrls")
        private List<ExternalUrlsDTO> ExternalUrls;
        @SerializedName("GenreItems")
        private List<GenreItemsDTO> GenreItems;
        @SerializedName("Genres")
        private List<String> Genres;
        /**
         * With a wildcard element type, Gson gives back its generic forms instead of typed
         * objects: maps for JSON objects, Double for numbers, and String or Boolean for the rest.
         * Code that reads these lists has to cast accordingly.
         */
        @SerializedName("LockedFields")
        private List<?> LockedFields;
        @SerializedName("RemoteTrailers")
        private List<?> RemoteTrailers;
        @SerializedName("Taglines")
        private List<?> Taglines;
        @SerializedName("TagItems")
        private List<?> TagItems;
        @SerializedName("AlbumArtists")
        private List<AlbumArtistsDTO> AlbumArtists;
        @SerializedName("ParentBackdropItemId")
        private String ParentBackdropItemId;

        /**
         * The accessors for the list fields hand back the stored list itself, not a copy, so
         * changes made through the returned list alter this bean.
         */
        public List<AlbumArtistsDTO> getAlbumArtists() {
            return AlbumArtists;
        }

        public void setAlbumArtists(List<AlbumArtistsDTO> albumArtists) {
            AlbumArtists = albumArtists;
        }

        public String getAlbumArtist() {
            return AlbumArtist;
        }

        public void setAlbumArtist(String albumArtist) {
            AlbumArtist = albumArtist;
        }

        /**
         * The is-style accessors return Boolean, not boolean. Using a null result directly in a
         * condition throws NullPointerException, so a test such as Boolean.TRUE.equals(...) treats
         * a missing flag as false.
         */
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

        public String getForcedSortName() {
            return ForcedSortName;
        }

        public void setForcedSortName(String ForcedSortName) {
            this.ForcedSortName = ForcedSortName;
        }

        public String getParentBackdropItemId() {
            return ParentBackdropItemId;
        }

        public void setParentBackdropItemId(String parentBackdropItemId) {
            ParentBackdropItemId = parentBackdropItemId;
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

        public Integer getProductionYear() {
            return ProductionYear;
        }

        public void setProductionYear(Integer ProductionYear) {
            this.ProductionYear = ProductionYear;
        }

        public ProviderIdsDTO getProviderIds() {
            return ProviderIds;
        }

        public void setProviderIds(ProviderIdsDTO ProviderIds) {
            this.ProviderIds = ProviderIds;
        }

        /**
         * Any conversion of ticks to time units is left to callers, and this getter returns null
         * when the reply lacked the key.
         */
        public Long getRunTimeTicks() {
            return RunTimeTicks;
        }

        public void setRunTimeTicks(Long RunTimeTicks) {
            this.RunTimeTicks = RunTimeTicks;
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

        public Boolean isSupportsSync() {
            return SupportsSync;
        }

        public void setSupportsSync(Boolean SupportsSync) {
            this.SupportsSync = SupportsSync;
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

        public List<String> getBackdropImageTags() {
            return BackdropImageTags;
        }

        public void setBackdropImageTags(List<String> BackdropImageTags) {
            this.BackdropImageTags = BackdropImageTags;
        }

        public List<ExternalUrlsDTO> getExternalUrls() {
            return ExternalUrls;
        }

        public void setExternalUrls(List<ExternalUrlsDTO> ExternalUrls) {
            this.ExternalUrls = ExternalUrls;
        }

        public List<GenreItemsDTO> getGenreItems() {
            return GenreItems;
        }

        public void setGenreItems(List<GenreItemsDTO> GenreItems) {
            this.GenreItems = GenreItems;
        }

        public List<String> getGenres() {
            return Genres;
        }

        public void setGenres(List<String> Genres) {
            this.Genres = Genres;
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

        public List<?> getTagItems() {
            return TagItems;
        }

        public void setTagItems(List<?> TagItems) {
            this.TagItems = TagItems;
        }

        /**
         * No fields are declared, and Gson skips JSON members that have no matching field, so a
         * parsed instance holds no data. A non-null reference only shows that the key was present
         * with an object value.
         */
        public static class ImageTagsDTO implements Serializable {
        }

        /**
         * As with the image tags, any members under this key are dropped during parsing, and only
         * the object's presence survives.
         */
        public static class ProviderIdsDTO implements Serializable {
        }

        /**
         * Each element pairs an artist's Name with its Id. The list keeps the order of the JSON
         * array.
         */
        public static class AlbumArtistsDTO implements Serializable {
            @SerializedName("Name")
            private String Name;
            @SerializedName("Id")
            private String Id;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }
        }

        /**
         * These are the requesting user's play-state values, and each stays null when its key is
         * missing.
         */
        public static class UserDataDTO implements Serializable {

            @SerializedName("IsFavorite")
            private Boolean IsFavorite;
            /**
             * A missing count stays null, not 0, so add or compare it only after a null check.
             */
            @SerializedName("PlayCount")
            private Integer PlayCount;
            /**
             * Long, like RunTimeTicks: a position past about 3.6 minutes exceeds the int range.
             */
            @SerializedName("PlaybackPositionTicks")
            private Long PlaybackPositionTicks;
            @SerializedName("Played")
            private Boolean Played;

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

            public Long getPlaybackPositionTicks() {
                return PlaybackPositionTicks;
            }

            public void setPlaybackPositionTicks(Long PlaybackPositionTicks) {
                this.PlaybackPositionTicks = PlaybackPositionTicks;
            }

            /**
             * Played, IsFavorite and PlayCount are read separately from their own keys, so nothing
             * here forces Played to agree with a non-zero PlayCount.
             */
            public Boolean isPlayed() {
                return Played;
            }

            public void setPlayed(Boolean Played) {
                this.Played = Played;
            }
        }

        /**
         * Url is kept as plain text and is not checked or parsed. Name is whatever label the
         * server sent with it.
         */
        public static class ExternalUrlsDTO implements Serializable {

            @SerializedName("Name")
            private String Name;
            @SerializedName("Url")
            private String Url;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }

        /**
         * These entries, each with an Id and a Name, come from a different key than the plain
         * Genres string list, and nothing cross-checks the two lists.
         */
        public static class GenreItemsDTO implements Serializable {
            @SerializedName("Id")
            private String Id;
            @SerializedName("Name")
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
