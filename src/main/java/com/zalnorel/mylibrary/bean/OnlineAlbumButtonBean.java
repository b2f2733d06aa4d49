/*
 * Models one response for an album action, with Gson annotations shaping how JSON keys map onto
 * fields. The top level holds status, title, description and url, plus a context of album details,
 * a list of input fields and a message with buttons. Several nested classes use @SerializedName so
 * that the JSON key "id", and in ButtonsBean also "title" and "type", fill fields whose Java names
 * end in X. ContextBean repeats most album fields with its own nested types, but reuses
 * OnlineAlbumBean.ArtistBean and OnlineRootBean.ImagesBean, so edits to those shared classes
 * affect both beans. isIdagio is the one method with logic; every other accessor stores or returns
 * a value unchanged.
 */
package com.zalnorel.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean and declares no Serializable itself, so whether it serializes depends on that
 * parent; the id read by isIdagio is inherited from it.
 */
public class OnlineAlbumButtonBean extends BaseBean {

    private ContextBean context;
    private String description;
    private List<FieldsBean> fields;
    private MessageBean message;
    /**
     * Kept as a raw string with no check against a fixed set of values; callers compare it
     * themselves.
     */
    private String status;
    private String title;
    private String url;

    /**
     * The null check runs first, so a bean with no id returns false instead of throwing. Otherwise
     * the result is whatever id.contains("idagio") reports, and that match is case-sensitive, so
     * "IDAGIO" would not count.
     */
    public boolean isIdagio() {
        return id != null && id.contains("idagio");
    }

    public ContextBean getContext() {
        return context;
    }

    public String getDescription() {
        return description;
    }

    public List<FieldsBean> getFields() {
        return fields;
    }

    public MessageBean getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContext(ContextBean context) {
        this.context = context;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class MessageBean {


        private List<ButtonsBean> buttons;
        private String description;
        /**
         * Gson fills idX from the JSON key "id". Because the field is a List, a response whose id
         * is a single string instead of an array fails to parse rather than being wrapped.
         */
        @SerializedName("id")
        private List<String> idX;
        private String title;
        private String type;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getIdX() {
            return idX;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIdX(List<String> idX) {
            this.idX = idX;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class ButtonsBean implements Serializable {
            /**
             * Only the annotation string decides which JSON key is read. Renaming the Java fields
             * titleX or typeX keeps parsing intact, but changing "title" or "type" changes the
             * key.
             */
            @SerializedName("title")
            private String titleX;
            @SerializedName("type")
            private String typeX;
            private String url;

            public String getTitleX() {
                return titleX;
            }

            public String getTypeX() {
                return typeX;
            }

            public String getUrl() {
                return url;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public void setTypeX(String typeX) {
                this.typeX = typeX;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Describes one input field. multiple is a primitive boolean, so it reads false when the
     * response omits it.
     */
    public static class FieldsBean implements Serializable {
        private boolean multiple;
        private String name;
        /**
         * options and validate are typed Object, so Gson fills them with generic structures: a
         * JSON object becomes a map, an array a list, and a number a Double. Callers must check
         * the runtime type before casting.
         */
        private Object options;
        private String title;
        private String type;
        private Object validate;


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

        public Object getValidate() {
            return validate;
        }

        public boolean isMultiple() {
            return multiple;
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

        public void setValidate(Object validate) {
            this.validate = validate;
        }

        /**
         * Holds a single minimum length as an int, which reads 0 when never set.
         */
        public static class ValidateBean implements Serializable {
            private int minlength;

            public int getMinlength() {
                return minlength;
            }

            public void setMinlength(int minlength) {
                this.minlength = minlength;
            }
        }
    }

    /**
     * Carries album details inside the response. Its LabelBean, GenresBean, ContributorsBean and
     * QualitiesBean match OnlineAlbumBean's in shape but are distinct types, so moving data
     * between the two beans needs a field-by-field copy.
     */
    public static class ContextBean implements Serializable {

        private ActionsBean actions;
        private OnlineAlbumBean.ArtistBean artist;
        private String caption;
        private String copyright;
        private String description;
        /**
         * Primitive, so duration, size and volumes read 0 when absent, and explicit reads false.
         */
        private int duration;
        private boolean explicit;
        private String released;
        private int size;
        private String title;
        private int volumes;
        private String url;
        private QualitiesBean qualities;
        /**
         * Filled from the JSON key "id" as a list of strings; a bare string there does not parse
         * into this field.
         */
        @SerializedName("id")
        private List<String> idX;
        private List<OnlineRootBean.ImagesBean> images;
        private LabelBean label;
        private List<GenresBean> genres;
        private List<ContributorsBean> contributors;

        public ActionsBean getActions() {
            return actions;
        }

        public OnlineAlbumBean.ArtistBean getArtist() {
            return artist;
        }

        public String getCaption() {
            return caption;
        }

        public String getCopyright() {
            return copyright;
        }

        public String getDescription() {
            return description;
        }

        public int getDuration() {
            return duration;
        }

        public List<GenresBean> getGenres() {
            return genres;
        }

        public List<ContributorsBean> getContributors() {
            return contributors;
        }

        public List<OnlineRootBean.ImagesBean> getImages() {
            return images;
        }

        public LabelBean getLabel() {
            return label;
        }

        public QualitiesBean getQualities() {
            return qualities;
        }

        public String getReleased() {
            return released;
        }

        public List<String> getIdX() {
            return idX;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getVolumes() {
            return volumes;
        }

        public boolean isExplicit() {
            return explicit;
        }

        public void setActions(ActionsBean actions) {
            this.actions = actions;
        }

        public void setArtist(OnlineAlbumBean.ArtistBean artist) {
            this.artist = artist;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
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

        public void setGenres(List<GenresBean> genres) {
            this.genres = genres;
        }

        public void setContributors(List<ContributorsBean> contributors) {
            this.contributors = contributors;
        }

        public void setImages(List<OnlineRootBean.ImagesBean> images) {
            this.images = images;
        }

        public void setLabel(LabelBean label) {
            this.label = label;
        }

        public void setQualities(QualitiesBean qualities) {
            this.qualities = qualities;
        }

        public void setReleased(String released) {
            this.released = released;
        }

        public void setIdX(List<String> idX) {
            this.idX = idX;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVolumes(int volumes) {
            this.volumes = volumes;
        }

        public static class LabelBean implements Serializable {
            @SerializedName("id")
            private List<String> idX;
            private String title;
            private String url;

            public List<String> getIdX() {
                return idX;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setIdX(List<String> idX) {
                this.idX = idX;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        /**
         * A genre here can hold its own content block, whose CollectionBeanX and EntriesBean are
         * separate from the same-named classes in OnlineAlbumBean.
         */
        public static class GenresBean implements Serializable {

            private ContentBean content;
            @SerializedName("id")
            private List<String> idX;
            private String title;
            private String url;

            public ContentBean getContent() {
                return content;
            }

            public List<String> getIdX() {
                return idX;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setIdX(List<String> idX) {
                this.idX = idX;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public static class ContentBean implements Serializable {


                private CollectionBeanX collection;
                private List<EntriesBean> entries;

                public CollectionBeanX getCollection() {
                    return collection;
                }

                public List<EntriesBean> getEntries() {
                    return entries;
                }

                public void setCollection(CollectionBeanX collection) {
                    this.collection = collection;
                }

                public void setEntries(List<EntriesBean> entries) {
                    this.entries = entries;
                }

                /**
                 * No bounds check links the three ints; for example, limit 10, offset 0 and size 3
                 * are stored exactly as given.
                 */
                public static class CollectionBeanX implements Serializable {

                    private int limit;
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
                 * Each entry keeps a contains list and an id list, both mapped by name except idX,
                 * which reads the key "id".
                 */
                public static class EntriesBean implements Serializable{

                    private List<String> contains;
                    @SerializedName("id")
                    private List<String> idX;
                    private String title;
                    private String url;

                    public List<String> getContains() {
                        return contains;
                    }

                    public List<String> getIdX() {
                        return idX;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setContains(List<String> contains) {
                        this.contains = contains;
                    }

                    public void setIdX(List<String> idX) {
                        this.idX = idX;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
        public static class ContributorsBean implements Serializable{
            @SerializedName("id")
            private List<String> idX;
            /**
             * Two levels deep: each outer element is a list of strings, and either level may be
             * empty.
             */
            private List<List<String>> roles;
            private String title;
            private String url;

            public List<String> getIdX() {
                return idX;
            }

            public List<List<String>> getRoles() {
                return roles;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setIdX(List<String> idX) {
                this.idX = idX;
            }

            public void setRoles(List<List<String>> roles) {
                this.roles = roles;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }


        }
        /**
         * Independent flags that default to false when absent, each copied unchanged from the
         * response.
         */
        public static class QualitiesBean implements Serializable {
            private boolean high;
            private boolean highres;
            private boolean lossless;

            public boolean isHigh() {
                return high;
            }

            public boolean isHighres() {
                return highres;
            }

            public boolean isLossless() {
                return lossless;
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
        }

    }
}
