/*
 * Models a JSON response that Gson turns into a status code and a Data object holding a record
 * total and a list of Items. Each Item mirrors one entry's capitalized keys and nests per-user
 * playback state (UserDataDTO), artist references (ArtistItem) and an empty ImageTagsDTO. Unlike
 * the library bean, some fields here are primitives (Size, PlaybackPositionTicks,
 * PlayedPercentage), so a key missing from the JSON reads as zero rather than null. Values pass
 * through unchanged; nothing here computes or checks them.
 */
package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmbyMusicBean implements Serializable {
    /**
     * A single object under data, unlike the list in the library bean; null when the key is
     * absent.
     */
    @SerializedName("data")
    private Data data;
    /**
     * The lowercase status key sits beside data; it is boxed, so it is null when absent.
     */
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Read straight from the JSON and never compared with Items here, so it need not equal
         * getItems().size(); don't derive one from the other.
         */
        @SerializedName("TotalRecordCount")
        private Integer TotalRecordCount;
        /**
         * Typed list, so Gson builds each element as an Item. It is null, not an empty list, when
         * the Items key is absent.
         */
        @SerializedName("Items")
        private List<Item> Items;

        public Integer getTotalRecordCount() {
            return TotalRecordCount;
        }

        public void setTotalRecordCount(Integer TotalRecordCount) {
            this.TotalRecordCount = TotalRecordCount;
        }

        public List<Item> getItems() {
            return Items;
        }

        public void setItems(List<Item> Items) {
            this.Items = Items;
        }

        /**
         * One entry. Every field is pinned to its JSON key by SerializedName, so Java field names
         * can change without altering what Gson reads.
         */
        public static class Item {
            @SerializedName("Name")
            private String Name;
            @SerializedName("ServerId")
            private String ServerId;
            @SerializedName("Id")
            private String Id;
            @SerializedName("Container")
            private String Container;
            @SerializedName("PlaylistItemId")
            private String PlaylistItemId;
            /**
             * Long because tick values outgrow int. With ticks of 100 nanoseconds, a 4-minute item
             * is 240 × 10,000,000 = 2,400,000,000 ticks, which is above Integer.MAX_VALUE of
             * 2,147,483,647.
             */
            @SerializedName("RunTimeTicks")
            private Long RunTimeTicks;
            @SerializedName("Type")
            private String Type;
            @SerializedName("UserData")
            private UserDataDTO UserData;
            @SerializedName("ParentBackdropItemId")
            private String ParentBackdropItemId;
            /**
             * AlbumId and Album below are separate keys; the album name is not looked up from the
             * id here.
             */
            @SerializedName("AlbumId")
            private String AlbumId;
            @SerializedName("IsFolder")
            private Boolean IsFolder;
            @SerializedName("ParentId")
            private String ParentId;
            @SerializedName("Path")
            private String Path;
            @SerializedName("Album")
            private String Album;
            @SerializedName("AlbumArtist")
            private String AlbumArtist;
            /**
             * Primitive long: a missing or null Size leaves 0, so zero can't be told apart from an
             * absent value.
             */
            @SerializedName("Size")
            private long Size;
            @SerializedName("ArtistType")
            private String ArtistType;
            /**
             * Typed as the empty ImageTagsDTO below, so only whether the object was present is
             * kept.
             */
            @SerializedName("ImageTags")
            private ImageTagsDTO ImageTags;
            @SerializedName("AlbumArtists")
            private List<?> AlbumArtists;
            /**
             * Typed as ArtistItem, so each element offers getName and getId. Artists and
             * AlbumArtists beside it are wildcard lists that Gson fills with generic values such
             * as strings, maps or Doubles.
             */
            @SerializedName("ArtistItems")
            private List<ArtistItem> ArtistItems;
            @SerializedName("Artists")
            private List<?> Artists;
            @SerializedName("BackdropImageTags")
            private List<?> BackdropImageTags;
            @SerializedName("Composers")
            private List<?> Composers;
            /**
             * The only List<String> among the tag lists, so its elements can be read without
             * casting.
             */
            @SerializedName("ParentBackdropImageTags")
            private List<String> ParentBackdropImageTags;

            public String getArtistType() {
                return ArtistType;
            }

            public void setArtistType(String artistType) {
                ArtistType = artistType;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String parentId) {
                ParentId = parentId;
            }

            public String getPlaylistItemId() {
                return PlaylistItemId;
            }

            public void setPlaylistItemId(String playlistItemId) {
                PlaylistItemId = playlistItemId;
            }

            public String getContainer() {
                return Container;
            }

            public void setContainer(String Container) {
                this.Container = Container;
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
             * Returns a boxed Boolean: null when absent, and unboxing it in a condition then
             * throws NullPointerException.
             */
            public Boolean isIsFolder() {
                return IsFolder;
            }

            public void setIsFolder(Boolean IsFolder) {
                this.IsFolder = IsFolder;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }

            /**
             * Divide by 10,000,000 for seconds, for example 1,800,000,000 ticks is 180 seconds. It
             * is null when absent, so check before unboxing.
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

            /**
             * Primitive, so this never returns null; a missing Size comes back as 0.
             */
            public long getSize() {
                return Size;
            }

            public void setSize(long Size) {
                this.Size = Size;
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

            public String getAlbumArtist() {
                return AlbumArtist;
            }

            public void setAlbumArtist(String AlbumArtist) {
                this.AlbumArtist = AlbumArtist;
            }

            public String getAlbum() {
                return Album;
            }

            public void setAlbum(String album) {
                Album = album;
            }

            public String getAlbumId() {
                return AlbumId;
            }

            public void setAlbumId(String AlbumId) {
                this.AlbumId = AlbumId;
            }

            public String getParentBackdropItemId() {
                return ParentBackdropItemId;
            }

            public void setParentBackdropItemId(String ParentBackdropItemId) {
                this.ParentBackdropItemId = ParentBackdropItemId;
            }

            public List<?> getAlbumArtists() {
                return AlbumArtists;
            }

            public void setAlbumArtists(List<?> AlbumArtists) {
                this.AlbumArtists = AlbumArtists;
            }

            public List<ArtistItem> getArtistItems() {
                return ArtistItems;
            }

            public void setArtistItems(List<ArtistItem> ArtistItems) {
                this.ArtistItems = ArtistItems;
            }

            public List<?> getArtists() {
                return Artists;
            }

            public void setArtists(List<?> Artists) {
                this.Artists = Artists;
            }

            public List<?> getBackdropImageTags() {
                return BackdropImageTags;
            }

            public void setBackdropImageTags(List<?> BackdropImageTags) {
                this.BackdropImageTags = BackdropImageTags;
            }

            public List<?> getComposers() {
                return Composers;
            }

            public void setComposers(List<?> Composers) {
                this.Composers = Composers;
            }

            public List<String> getParentBackdropImageTags() {
                return ParentBackdropImageTags;
            }

            public void setParentBackdropImageTags(List<String> ParentBackdropImageTags) {
                this.ParentBackdropImageTags = ParentBackdropImageTags;
            }

            /**
             * Separate from the library bean's UserDataDTO: it adds PlayedPercentage and
             * LastPlayedDate and holds the position as a primitive long, so the two classes are
             * not interchangeable.
             */
            public static class UserDataDTO {
                /**
                 * Primitive long: a missing position reads as 0, the same as a position at the
                 * very start.
                 */
                @SerializedName("PlaybackPositionTicks")
                private long PlaybackPositionTicks;
                @SerializedName("PlayCount")
                private Integer PlayCount;
                @SerializedName("IsFavorite")
                private Boolean IsFavorite;
                @SerializedName("Played")
                private Boolean Played;
                /**
                 * Primitive double, so an absent key gives 0.0. It is not computed from
                 * PlaybackPositionTicks and RunTimeTicks here; all three come from the JSON as
                 * sent.
                 */
                @SerializedName("PlayedPercentage")
                private double PlayedPercentage;
                /**
                 * Raw string; no date parsing happens here.
                 */
                @SerializedName("LastPlayedDate")
                private String LastPlayedDate;

                /**
                 * Returns null, not false, when IsFavorite was absent.
                 */
                public Boolean isIsFavorite() {
                    return IsFavorite;
                }

                public void setIsFavorite(Boolean IsFavorite) {
                    this.IsFavorite = IsFavorite;
                }

                public String getLastPlayedDate() {
                    return LastPlayedDate;
                }

                public void setLastPlayedDate(String LastPlayedDate) {
                    this.LastPlayedDate = LastPlayedDate;
                }

                public Integer getPlayCount() {
                    return PlayCount;
                }

                public void setPlayCount(Integer PlayCount) {
                    this.PlayCount = PlayCount;
                }

                /**
                 * Never null; divide by 10,000,000 for seconds, for example 300,000,000 ticks is
                 * 30 seconds.
                 */
                public long getPlaybackPositionTicks() {
                    return PlaybackPositionTicks;
                }

                public void setPlaybackPositionTicks(long PlaybackPositionTicks) {
                    this.PlaybackPositionTicks = PlaybackPositionTicks;
                }

                public Boolean isPlayed() {
                    return Played;
                }

                public void setPlayed(Boolean Played) {
                    this.Played = Played;
                }

                public double getPlayedPercentage() {
                    return PlayedPercentage;
                }

                public void setPlayedPercentage(double playedPercentage) {
                    PlayedPercentage = playedPercentage;
                }
            }

            /**
             * Declares no fields, so Gson reads past the ImageTags keys; a non-null instance only
             * shows that the object was present.
             */
            public static class ImageTagsDTO {
            }

            /**
             * Minimal artist reference with only Name and Id; Gson drops any other keys inside
             * each ArtistItems element.
             */
            public static class ArtistItem {
                @SerializedName("Name")
                private String Name;
                @SerializedName("Id")
                private String Id;

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }
            }
        }
    }
}
