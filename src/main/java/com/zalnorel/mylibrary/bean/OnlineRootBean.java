/*
 * Holds a parsed JSON item as a tree of plain beans that Gson fills by field name, with
 * @SerializedName mapping keys such as "id", "title" and "url" onto the X-suffixed fields. The
 * root carries header strings, an account, links, search and form descriptions, and a ContentBean
 * page whose entries may hold further ContentBean pages, so a reader walks content.entries and
 * then each entry's own content. Besides accessors, the only logic maps a null description to ""
 * and tests for exact tags, in the id list inherited from BaseBean or, for isTrackList, in an
 * entry's contains list. Several shapes are shared across the tree: SearchBean.FieldsBean and its
 * ValidateBean also serve forms, FilterBean also serves pagination ranges, and ImagesBean serves
 * both the root and its entries. Getters and setters hand over the stored references with no
 * copying, so every holder of a list sees the same changes.
 */
package com.zalnorel.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree and itself a BaseBean, so it shares the inherited id list read by isMix and
 * isAmazon. Every field starts at its Java default, and Gson leaves a field at that default when
 * its key is missing, so object and list fields can be null after parsing.
 */
public class OnlineRootBean extends BaseBean implements Serializable {

    /**
     * Null unless the JSON has an "account" object; nothing here builds a default AccountBean.
     */
    private AccountBean account;
    private ActionsBean actions;
    /**
     * Typed with a class nested in OnlineAlbumBean, so a change to that class changes what the
     * "artist" key here parses into.
     */
    private OnlineAlbumBean.ArtistBean artist;
    private BehaviourBean behaviour;
    /**
     * Root buttons use the button type nested in OnlineAlbumButtonBean, a different shape from
     * SearchBean.ButtonsBean and from the field-shaped buttons in FormBean.
     */
    private List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons;
    private String caption;
    /**
     * Top page of the tree; its entries may carry their own content, so code that needs every
     * entry must recurse rather than read one level.
     */
    private ContentBean content;
    private String copyright;
    private String description;
    /**
     * A primitive, so a missing key leaves 0 rather than null; callers cannot tell "absent" from
     * "zero". The same holds for explicit (false).
     */
    private int duration;
    private boolean explicit;
    /**
     * Null when absent; its fields and buttons borrow the search field and validation types, so a
     * change to SearchBean.FieldsBean reaches forms too.
     */
    private FormBean form;
    private List<OnlineAlbumBean.GenresBean> genres;
    private List<ImagesBean> images;
    /**
     * A list of lists: each inner list is read as it arrives, with no flattening or checks.
     */
    private List<List<String>> languages;
    /**
     * Shares OnlineAlbumButtonBean.MessageBean with EntriesBean.message and FormBean.messageX, so
     * all three keys parse into the same shape.
     */
    private OnlineAlbumButtonBean.MessageBean message;
    /**
     * Kept as the raw JSON string; no date parsing is done here.
     */
    private String released;
    private SearchBean search;
    /**
     * A free string; no set of allowed values is checked.
     */
    private String status;
    private String title;
    /**
     * Not read by isMix or isAmazon, which look only at the inherited id list, so type and id may
     * disagree without either method noticing.
     */
    private String type;
    private String url;
    /**
     * Null when the JSON has no "www" object, so reach its links only after a null check.
     */
    private WwwBean www;



    public AccountBean getAccount() {
        return account;
    }

    public ActionsBean getActions() {
        return actions;
    }

    public OnlineAlbumBean.ArtistBean getArtist() {
        return artist;
    }

    public BehaviourBean getBehaviour() {
        return behaviour;
    }

    public List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> getButtons() {
        return buttons;
    }

    public String getCaption() {
        return caption;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getCopyright() {
        return copyright;
    }

    /**
     * The only root getter that maps null to an empty string, so callers can use the result
     * without a null check.
     */
    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public FormBean getForm() {
        return form;
    }

    public List<OnlineAlbumBean.GenresBean> getGenres() {
        return genres;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<List<String>> getLanguages() {
        return languages;
    }

    public OnlineAlbumButtonBean.MessageBean getMessage() {
        return message;
    }

    public String getReleased() {
        return released;
    }

    public SearchBean getSearch() {
        return search;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public WwwBean getWww() {
        return www;
    }

    public boolean isExplicit() {
        return explicit;
    }

    /**
     * id is the List<String> inherited from BaseBean, so contains matches whole elements, not
     * substrings. ["mix"] qualifies; ["mixes"] does not. A null id throws NullPointerException.
     */
    public boolean isMix() {
        return id.contains("mix");
    }

    /**
     * Reads the id field directly, as isMix does, while the EntriesBean checks go through getId();
     * an override of getId in a subclass of OnlineRootBean would not change what these two return.
     */
    public boolean isAmazon() {
        return id.contains("amazon");
    }

    /**
     * Gson writes fields by reflection and does not call these setters, so any check added to a
     * setter affects only beans built by hand, not parsed ones.
     */
    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setActions(ActionsBean actions) {
        this.actions = actions;
    }

    public void setArtist(OnlineAlbumBean.ArtistBean artist) {
        this.artist = artist;
    }

    public void setBehaviour(BehaviourBean behaviour) {
        this.behaviour = behaviour;
    }

    public void setButtons(List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Accepts null; getDescription then reports "" rather than null.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores any int, including negatives, with no range check.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public void setGenres(List<OnlineAlbumBean.GenresBean> genres) {
        this.genres = genres;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setLanguages(List<List<String>> languages) {
        this.languages = languages;
    }

    public void setMessage(OnlineAlbumButtonBean.MessageBean message) {
        this.message = message;
    }

    public void setReleased(String released) {
        this.released = released;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWww(WwwBean www) {
        this.www = www;
    }

    public static class FormBean implements Serializable {
        /**
         * Form buttons are parsed with the search-field shape (name, type, options, validate), not
         * with the root-level button type.
         */
        private List<SearchBean.FieldsBean> buttons;
        /**
         * The annotation, not the field name, fixes the JSON key; deleting it would make Gson look
         * for "descriptionX" and leave this null.
         */
        @SerializedName("description")
        private String descriptionX;
        /**
         * Unqualified FieldsBean resolves to FormBean.FieldsBean here, while buttons names
         * SearchBean.FieldsBean explicitly; moving this line out of FormBean would rebind the name
         * to another class.
         */
        private List<FieldsBean> fields;
        /**
         * Maps the JSON key "id" to a list of strings, as elsewhere in this file. A scalar "id" in
         * the JSON would make Gson fail to parse.
         */
        @SerializedName("id")
        private List<String> idX;
        /**
         * Same mapping rule as descriptionX: renaming messageX, titleX or urlX is harmless while
         * the annotations stay.
         */
        @SerializedName("message")
        private OnlineAlbumButtonBean.MessageBean messageX;
        @SerializedName("title")
        private String titleX;
        @SerializedName("url")
        private String urlX;

        public List<SearchBean.FieldsBean> getButtons() {
            return buttons;
        }

        public String getDescriptionX() {
            return descriptionX;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        /**
         * FormBean has no tag helpers like isMix, so callers test this list themselves and must
         * handle null when the form JSON has no "id".
         */
        public List<String> getIdX() {
            return idX;
        }

        public OnlineAlbumButtonBean.MessageBean getMessageX() {
            return messageX;
        }

        public String getTitleX() {
            return titleX;
        }

        public String getUrlX() {
            return urlX;
        }

        public void setButtons(List<SearchBean.FieldsBean> buttons) {
            this.buttons = buttons;
        }

        public void setDescriptionX(String descriptionX) {
            this.descriptionX = descriptionX;
        }

        public void setFields(List<FieldsBean> fields) {
            this.fields = fields;
        }

        public void setIdX(List<String> idX) {
            this.idX = idX;
        }

        public void setMessageX(OnlineAlbumButtonBean.MessageBean messageX) {
            this.messageX = messageX;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public void setUrlX(String urlX) {
            this.urlX = urlX;
        }

        /**
         * One form input. validate reuses the search-field validation type, so both forms and
         * search share the "required" flag.
         */
        public static class FieldsBean implements Serializable {
            /**
             * Mapped from "description" through the annotation, as in the enclosing FormBean.
             */
            @SerializedName("description")
            private String descriptionX;
            private String name;
            @SerializedName("title")
            private String titleX;
            /**
             * A plain string; nothing here limits it to known input kinds.
             */
            private String type;
            /**
             * Null when the field has no "validate" object, so getValidate().isRequired() throws
             * NullPointerException on such fields; test for null first.
             */
            private SearchBean.FieldsBean.ValidateBean validate;

            public String getDescriptionX() {
                return descriptionX;
            }

            public String getName() {
                return name;
            }

            public String getTitleX() {
                return titleX;
            }

            public String getType() {
                return type;
            }

            public SearchBean.FieldsBean.ValidateBean getValidate() {
                return validate;
            }

            public void setDescriptionX(String descriptionX) {
                this.descriptionX = descriptionX;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValidate(SearchBean.FieldsBean.ValidateBean validate) {
                this.validate = validate;
            }

        }
    }


    /**
     * An image reference. size is a list of integers with no fixed length enforced here; check its
     * length before indexing.
     */
    public static class ImagesBean implements Serializable {

        /**
         * Free string tags; nothing here interprets them.
         */
        private List<String> attributes;
        /**
         * Elements are boxed Integers; a JSON null inside the array becomes a null element, which
         * throws NullPointerException when unboxed to int.
         */
        private List<Integer> size;
        private String type;
        /**
         * Stored as given; no URL parsing or validation happens here.
         */
        private String url;

        public List<String> getAttributes() {
            return attributes;
        }

        public List<Integer> getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAttributes(List<String> attributes) {
            this.attributes = attributes;
        }

        public void setSize(List<Integer> size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A page of results: entries plus optional collection counts, filter, pagination and sort.
     * Entries can themselves hold a ContentBean, so content may nest to any depth.
     */
    public static class ContentBean implements Serializable {

        /**
         * Null when absent; when present, any missing count reads 0.
         */
        private CollectionBean collection;
        /**
         * Gson gives null for a missing "entries" key and an empty list for [], so check both
         * before indexing.
         */
        private List<EntriesBean> entries;
        private FilterBean filter;
        /**
         * Distinct from the pagination an entry may carry; each level keeps its own.
         */
        private PaginationBean pagination;
        private SortBean sort;

        public CollectionBean getCollection() {
            return collection;
        }

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public FilterBean getFilter() {
            return filter;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public SortBean getSort() {
            return sort;
        }

        public void setCollection(CollectionBean collection) {
            this.collection = collection;
        }

        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setFilter(FilterBean filter) {
            this.filter = filter;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public void setSort(SortBean sort) {
            this.sort = sort;
        }

        /**
         * Nothing here checks that current appears among values, and values must be inspected by
         * runtime type before use.
         */
        public static class SortBean implements Serializable {
            private String current;
            private String replace;
            private String title;
            private String url;
            /**
             * Declared as Object so any JSON shape parses. Gson then yields a LinkedTreeMap for
             * objects, an ArrayList for arrays, a Double for numbers, a String or a Boolean;
             * callers must check the type before casting.
             */
            private Object values;

            public String getCurrent() {
                return current;
            }

            public String getReplace() {
                return replace;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public Object getValues() {
                return values;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public void setReplace(String replace) {
                this.replace = replace;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setValues(Object values) {
                this.values = values;
            }
        }

        /**
         * next and prev are plain strings and may be null when there is no page in that direction.
         */
        public static class PaginationBean implements Serializable {

            private String next;
            /**
             * Null when absent; its values list keeps JSON order, with no sorting or bounds
             * checks.
             */
            private PagesBean pages;
            private String prev;
            /**
             * Reuses FilterBean's shape (options, replace, title, url) for the range.
             */
            private FilterBean range;

            public String getNext() {
                return next;
            }

            public PagesBean getPages() {
                return pages;
            }

            public String getPrev() {
                return prev;
            }

            public FilterBean getRange() {
                return range;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public void setPages(PagesBean pages) {
                this.pages = pages;
            }

            public void setPrev(String prev) {
                this.prev = prev;
            }

            public void setRange(FilterBean range) {
                this.range = range;
            }

            /**
             * Page numbers plus replace and url strings, all stored as given; nothing here builds
             * a URL from them.
             */
            public static class PagesBean implements Serializable {
                private String replace;
                private String url;
                /**
                 * Boxed Integers in JSON order: for [1,2,3], getValues().get(0) is 1, while a null
                 * element throws when unboxed to int.
                 */
                private List<Integer> values;

                public String getReplace() {
                    return replace;
                }

                public String getUrl() {
                    return url;
                }

                public List<Integer> getValues() {
                    return values;
                }

                public void setReplace(String replace) {
                    this.replace = replace;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setValues(List<Integer> values) {
                    this.values = values;
                }
            }
        }

        /**
         * Counts default to 0 when absent, so 0 does not prove an empty collection.
         */
        public static class CollectionBean implements Serializable {
            /**
             * Parsed with Gson's int handling, so a number that is not a whole int, such as 1.5,
             * or that lies outside int range fails the whole parse instead of being truncated.
             */
            private int limit;
            /**
             * No relation between offset, limit and size is enforced; offset may exceed size.
             */
            private int offset;
            private int size;

            public int getLimit() {
                return limit;
            }

            public int getOffset() {
                return offset;
            }

            public int getSize() {
                return size;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }

        /**
         * A titled list of options, also reused for PaginationBean.range; replace and url are
         * stored strings with no substitution done here.
         */
        public static class FilterBean implements Serializable {
            /**
             * Null when absent; each option carries its own key, selection and values.
             */
            private List<OptionsBean> options;
            private String replace;
            private String title;
            private String url;

            public List<OptionsBean> getOptions() {
                return options;
            }

            public String getReplace() {
                return replace;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public void setReplace(String replace) {
                this.replace = replace;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public static class OptionsBean implements Serializable {
                /**
                 * Stored as given; nothing checks keys for uniqueness across options.
                 */
                private String key;
                /**
                 * Defaults to false when absent; nothing here limits selected to one element when
                 * it is false.
                 */
                private boolean multiple;
                /**
                 * Kept apart from values; no check ties each selected string to an entry there.
                 */
                private List<String> selected;
                private String title;
                /**
                 * Untyped like SortBean.values: the runtime type depends on the JSON shape (map,
                 * list, Double, string), so cast only after an instanceof check.
                 */
                private Object values;

                public String getKey() {
                    return key;
                }

                public List<String> getSelected() {
                    return selected;
                }

                public String getTitle() {
                    return title;
                }

                public Object getValues() {
                    return values;
                }

                public boolean isMultiple() {
                    return multiple;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setMultiple(boolean multiple) {
                    this.multiple = multiple;
                }

                public void setSelected(List<String> selected) {
                    this.selected = selected;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValues(Object values) {
                    this.values = values;
                }
            }
        }

        /**
         * One item in a result list. Its kind is read from the tags in the id list, not from a
         * type field. All the is* checks call getId(), so a null id throws NullPointerException in
         * each of them.
         */
        public static class EntriesBean extends BaseBean implements Serializable {

            private ActionsBean actions;
            private OnlineAlbumBean.ArtistBean artist;
            private BehaviourBean behaviour;
            /**
             * Among the is* checks, read only by isTrackList, which null-checks it, unlike the
             * checks on id.
             */
            private List<String> contains;
            /**
             * Lets an entry carry its own nested page of entries, giving the same recursive
             * structure as the root.
             */
            private ContentBean content;
            private String description;
            /**
             * 0 when absent, like the root duration.
             */
            private int duration;
            private boolean explicit;
            /**
             * The same ImagesBean type the root uses, so images from both levels can be handled by
             * one code path.
             */
            private List<ImagesBean> images;
            private OnlineAlbumButtonBean.MessageBean message;
            /**
             * Separate from content.pagination; an entry can have both, and nothing here keeps
             * them in step.
             */
            private PaginationBean pagination;
            /**
             * Null when absent, so call isHigh() and the other flags only after a null check.
             */
            private QualitiesBean qualities;
            private String released;
            /**
             * Null when absent; each stream has its own quality string and codec, read
             * independently of qualities.
             */
            private List<StreamsBean> streams;
            private String title;
            private String url;
            /**
             * Has a getter but no setter; Gson fills it through the field, so code building an
             * entry by hand cannot set it.
             */
            private String caption;
            /**
             * Getter only, like caption; each contributor's id is its own tag list, which none of
             * the entry's is* checks look at.
             */
            private List<ContributorsBean> contributors;
            /**
             * A full OnlineAlbumBean nested in the entry, with both getter and setter, unlike
             * caption and contributors.
             */
            private OnlineAlbumBean album;

            /**
             * The accessor name differs from the field, but Gson binds by field, so the JSON key
             * is still "actions".
             */
            public ActionsBean getActionsBean() {
                return actions;
            }

            public OnlineAlbumBean.ArtistBean getArtist() {
                return artist;
            }

            public BehaviourBean getBehaviour() {
                return behaviour;
            }

            public List<String> getContains() {
                return contains;
            }

            public ContentBean getContent() {
                return content;
            }

            /**
             * Like the root getter, this returns "" instead of null.
             */
            public String getDescription() {
                if (description == null) {
                    return "";
                }
                return description;
            }

            public int getDuration() {
                return duration;
            }

            /**
             * Overrides BaseBean only to return the inherited field unchanged; the is* checks
             * below depend on this returning the tag list.
             */
            @Override
            public List<String> getId() {
                return id;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public OnlineAlbumButtonBean.MessageBean getMessage() {
                return message;
            }

            public PaginationBean getPagination() {
                return pagination;
            }

            public QualitiesBean getQualities() {
                return qualities;
            }

            public List<StreamsBean> getStreams() {
                return streams;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * The is* checks are independent. An id holding both "album" and "track" makes both
             * true, so callers that branch on them decide which one wins by the order they test
             * them.
             */
            public boolean isAlbum() {
                return getId().contains("album");
            }

            /**
             * Tests only the entry's own id, so an entry whose artist field is set but whose id
             * lacks "artist" still returns false.
             */
            public boolean isArtist() {
                return getId().contains("artist");
            }

            /**
             * Three tags count as a directory: "directory", "genre" and "mood". Each is an exact
             * element match.
             */
            public boolean isDirectory() {
                // Short-circuits left to right: for ["genre"], the "directory" test is false, the
                // "genre" test is true, and the "mood" test never runs.
                return getId().contains("directory") || getId().contains("genre") || getId().contains("mood");
            }

            public boolean isExplicit() {
                return explicit;
            }

            /**
             * Same exact-element rule as the root isMix, but read through getId().
             */
            public boolean isMix() {
                return getId().contains("mix");
            }

            /**
             * Exact element match: ["playlist"] gives true, ["playlists"] gives false.
             */
            public boolean isPlaylist() {
                return getId().contains("playlist");
            }

            /**
             * True for ["album","track"] as well, so check isAlbum first if albums should win.
             */
            public boolean isTrack() {
                return getId().contains("track");
            }

            /**
             * A directory whose entries are tracks, as its "contains" list says.
             */
            public boolean isTrackList() {
                // ["track"] and ["album","track"] give true; null or ["album"] give false, with no
                // exception for null.
                return contains != null && contains.contains("track");
            }

            /**
             * Tests the same id list as the kind checks, so one id can hold a kind tag such as
             * "track" alongside the tags tested by isAmazon, isDeezer and isIdagio, and both kinds
             * of check can be true at once.
             */
            public boolean isAmazon() {
                return getId().contains("amazon");
            }

            public boolean isDeezer() {
                return getId().contains("deezer");
            }

            public boolean isIdagio() {
                return getId().contains("idagio");
            }

            public String getCaption() {
                return caption;
            }

            public List<ContributorsBean> getContributors() {
                return contributors;
            }

            public OnlineAlbumBean getAlbum() {
                return album;
            }

            public void setAlbum(OnlineAlbumBean album) {
                this.album = album;
            }

            /**
             * A person credited on the entry; "id" holds the role tags (e.g. "artist").
             */
            public static class ContributorsBean implements Serializable {
                /**
                 * The annotations map "id" and "title" onto the X fields; with no setters, code
                 * building a contributor by hand cannot fill it.
                 */
                @SerializedName("id")
                private List<String> idX;
                @SerializedName("title")
                private String titleX;

                public List<String> getIdX() {
                    return idX;
                }

                public String getTitleX() {
                    return titleX;
                }
            }

            public void setActionsBean(ActionsBean actions) {
                this.actions = actions;
            }

            public void setArtist(OnlineAlbumBean.ArtistBean artist) {
                this.artist = artist;
            }

            public void setBehaviour(BehaviourBean behaviour) {
                this.behaviour = behaviour;
            }

            public void setContains(List<String> contains) {
                this.contains = contains;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setExplicit(boolean explicit) {
                this.explicit = explicit;
            }

            /**
             * EntriesBean declares no id field of its own and uses BaseBean's; adding a field
             * named id here would shadow the inherited one, and Gson rejects a class whose
             * hierarchy declares two fields with the JSON name "id".
             */
            @Override
            public void setId(List<String> id) {
                this.id = id;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public void setMessage(OnlineAlbumButtonBean.MessageBean message) {
                this.message = message;
            }

            public void setPagination(PaginationBean pagination) {
                this.pagination = pagination;
            }

            public void setQualities(QualitiesBean qualities) {
                this.qualities = qualities;
            }

            public void setStreams(List<StreamsBean> streams) {
                this.streams = streams;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Quality flags from independent booleans. Any combination can be true, and a missing
             * key reads as false.
             */
            public static class QualitiesBean implements Serializable {

                /**
                 * Each flag maps to its own key: {"lossless":true} parses to lossless true and the
                 * other four false.
                 */
                private boolean high;
                private boolean highres;
                private boolean lossless;
                private boolean low;
                private boolean medium;

                public boolean isHigh() {
                    return high;
                }

                public boolean isHighres() {
                    return highres;
                }

                public boolean isLossless() {
                    return lossless;
                }

                public boolean isLow() {
                    return low;
                }

                public boolean isMedium() {
                    return medium;
                }

                public void setHigh(boolean high) {
                    this.high = high;
                }

                public void setHighres(boolean highres) {
                    this.highres = highres;
                }

                public void setLossless(boolean lossless) {
                    this.lossless = lossless;
                }

                public void setLow(boolean low) {
                    this.low = low;
                }

                public void setMedium(boolean medium) {
                    this.medium = medium;
                }
            }





            /**
             * One playable stream for an entry. The JSON key "url" maps to urlX through the
             * annotation.
             */
            public static class StreamsBean implements Serializable {

                /**
                 * Null when the stream has no "codec" object; check before reading bitrate and the
                 * rest.
                 */
                private CodecBean codec;
                /**
                 * A free string, not one of the QualitiesBean flags; nothing maps between the two.
                 */
                private String quality;
                /**
                 * Stored as given, with no set of known values.
                 */
                private String type;
                /**
                 * Keeps the JSON key "url" if the field is renamed.
                 */
                @SerializedName("url")
                private String urlX;

                public CodecBean getCodec() {
                    return codec;
                }

                public String getQuality() {
                    return quality;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Null when the stream JSON has no "url" key.
                 */
                public String getUrlX() {
                    return urlX;
                }

                public void setCodec(CodecBean codec) {
                    this.codec = codec;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUrlX(String urlX) {
                    this.urlX = urlX;
                }

                /**
                 * Audio format details. All numeric fields are primitives, so an absent value
                 * reads as 0, and 0 must not be used as a divisor without a check.
                 */
                public static class CodecBean implements Serializable {

                    /**
                     * bitdepth, bitrate, channels and samplerate are independent ints; nothing
                     * checks them against each other, so a codec can report 0 channels with a
                     * nonzero bitrate.
                     */
                    private int bitdepth;
                    private int bitrate;
                    private int channels;
                    /**
                     * Free string stored as given.
                     */
                    private String distribution;
                    private String name;
                    /**
                     * Same int parsing as the other counts: 44100 parses, while 44100.5 fails the
                     * whole parse.
                     */
                    private int samplerate;

                    public int getBitdepth() {
                        return bitdepth;
                    }

                    public int getBitrate() {
                        return bitrate;
                    }

                    public int getChannels() {
                        return channels;
                    }

                    public String getDistribution() {
                        return distribution;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getSamplerate() {
                        return samplerate;
                    }

                    public void setBitdepth(int bitdepth) {
                        this.bitdepth = bitdepth;
                    }

                    public void setBitrate(int bitrate) {
                        this.bitrate = bitrate;
                    }

                    public void setChannels(int channels) {
                        this.channels = channels;
                    }

                    public void setDistribution(String distribution) {
                        this.distribution = distribution;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setSamplerate(int samplerate) {
                        this.samplerate = samplerate;
                    }
                }
            }
        }
    }

    /**
     * Optional web and social links. Each string is null when its key is absent.
     */
    public static class WwwBean implements Serializable {

        /**
         * Each link is kept as the raw string; nothing here checks that it is a URL.
         */
        private String facebook;
        private String instagram;
        private String twitter;
        private String website;
        /**
         * Has a getter but no setter, unlike the other four links; Gson still fills it by
         * reflection, but code building a WwwBean by hand cannot set it.
         */
        private String subscribe;

        /**
         * The page where the service is subscribed to.
         */
        public String getSubscribe() {
            return subscribe;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getWebsite() {
            return website;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }

    /**
     * Search description: buttons, input fields and the list-style id used across this file.
     */
    public static class SearchBean implements Serializable {

        /**
         * Uses the nested ButtonsBean below, so search, form and root buttons each parse into a
         * different type.
         */
        private List<ButtonsBean> buttons;
        /**
         * The same FieldsBean type FormBean.buttons uses, so a change to it changes both.
         */
        private List<FieldsBean> fields;
        /**
         * A list of string tags, like BaseBean's id, not a single identifier.
         */
        private List<String> id;
        private String title;
        private String url;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        /**
         * Returns the raw list, which is null when absent; SearchBean has no tag helpers like
         * isMix.
         */
        public List<String> getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public void setFields(List<FieldsBean> fields) {
            this.fields = fields;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Only title and type are kept; Gson drops any other key in a search button without error.
         */
        public static class ButtonsBean implements Serializable {

            private String title;
            private String type;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One search input. value is the preset text and may be null. multiple defaults to false
         * when absent.
         */
        public static class FieldsBean implements Serializable {

            private String description;
            private boolean multiple;
            /**
             * Stored as given; nothing checks names for uniqueness among fields.
             */
            private String name;
            /**
             * Untyped, so Gson builds maps, lists, Doubles or strings from whatever JSON arrives.
             * Inspect it with instanceof before casting.
             */
            private Object options;
            private String title;
            private String type;
            /**
             * Null when absent, so isRequired() on it needs a null check first;
             * FormBean.FieldsBean shares this type.
             */
            private ValidateBean validate;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public Object getOptions() {
                return options;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public ValidateBean getValidate() {
                return validate;
            }

            public String getValue() {
                return value;
            }

            public boolean isMultiple() {
                return multiple;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setMultiple(boolean multiple) {
                this.multiple = multiple;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOptions(Object options) {
                this.options = options;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValidate(ValidateBean validate) {
                this.validate = validate;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Only a required flag is modelled. Absent validation data leaves it false.
             */
            public static class ValidateBean implements Serializable {

                private boolean required;

                public boolean isRequired() {
                    return required;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }
            }
        }
    }


    /**
     * Account details. created and updated are kept as raw strings with no parsing or format
     * check.
     */
    public static class AccountBean implements Serializable {
        private String created;
        /**
         * A tag list like the other ids here; no helper tests it, and it is null when absent.
         */
        private List<String> id;
        /**
         * Free string; nothing here restricts its values.
         */
        private String status;
        private String title;
        private String updated;
        /**
         * Null when the account JSON has no "user" object.
         */
        private UserBean user;

        public String getCreated() {
            return created;
        }

        public List<String> getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated() {
            return updated;
        }

        public UserBean getUser() {
            return user;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The user behind the account, holding a tag-list id and a display title.
         */
        public static class UserBean implements Serializable {
            /**
             * Null when absent; read it with the same null checks as the other tag lists.
             */
            private List<String> id;
            private String title;

            public List<String> getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setId(List<String> id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
