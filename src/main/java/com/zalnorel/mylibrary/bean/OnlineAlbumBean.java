/*
 * Holds one album record as plain mutable state. Each private field has a getter and setter that
 * do no validation and no copying. Nested static classes model the sub-objects: artist, label,
 * genres, contributors, quality flags and a paged content block. Images and content entries reuse
 * types nested in OnlineRootBean, so changes to those classes change what an album carries. Every
 * class declared here implements Serializable, so Java serialization of an album also needs each
 * object stored in its fields to be serializable.
 */
package com.zalnorel.mylibrary.bean;


import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean, so whatever state that parent declares travels with each album; only the
 * album-specific fields are declared here.
 */
public class OnlineAlbumBean extends BaseBean implements Serializable {


    private ActionsBean actions;
    private ArtistBean artist;
    private String caption;
    private List<ContributorsBeanX> contributors;
    private String copyright;
    private String description;
    /**
     * Primitive int, so an album whose source never sets duration reads back as 0 rather than
     * null. Callers cannot tell "missing" from a real zero, and the same holds for size and
     * volumes below and for explicit, which defaults to false.
     */
    private int duration;
    private boolean explicit;
    private List<GenresBean> genres;
    private LabelBean label;
    /**
     * Kept as a raw String; nothing here parses or checks its format, so any date handling is left
     * to callers.
     */
    private String released;
    private int size;
    private String title;
    private int volumes;
    private String url;
    /**
     * Typed with OnlineRootBean's nested ImagesBean rather than a local class, so album images and
     * root images share one shape.
     */
    private List<OnlineRootBean.ImagesBean> images;
    private QualitiesBean qualities;
    /**
     * Points to the nested ContentBean below, which pairs a collection window and pagination links
     * with an entry list.
     */
    private ContentBean content;

    public ActionsBean getActions() {
        return actions;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    public String getCaption() {
        return caption;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Getters hand back the stored list itself, so a caller that adds to or clears it changes this
     * bean.
     */
    public List<ContributorsBeanX> getContributors() {
        return contributors;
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

    public void setArtist(ArtistBean artist) {
        this.artist = artist;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Stores the caller's reference as is, null included; later changes the caller makes to that
     * list show through this bean.
     */
    public void setContributors(List<ContributorsBeanX> contributors) {
        this.contributors = contributors;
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


    /**
     * The id is a list of strings rather than a single value; an empty or null list is stored
     * unchanged.
     */
    public static class LabelBean implements Serializable {
        private List<String> id;
        private String title;
        private String url;

        public List<String> getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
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
    }

    /**
     * Same three fields as LabelBean but a separate type, so a label object cannot be passed where
     * an artist is expected.
     */
    public static class ArtistBean implements Serializable{
        private List<String> id;
        private String title;
        private String url;

        public List<String> getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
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
    }

    /**
     * Besides id, title and url, a genre can carry its own content block (ContentBeanX) with a
     * collection window and entry list, nested inside the album.
     */
    public static class GenresBean implements Serializable{


        private ContentBeanX content;
        private List<String> id;
        private String title;
        private String url;

        public ContentBeanX getContent() {
            return content;
        }

        public List<String> getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(ContentBeanX content) {
            this.content = content;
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

        public static class ContentBeanX implements Serializable{

            private CollectionBeanXXX collection;
            private List<EntriesBeanX> entries;

            public CollectionBeanXXX getCollection() {
                return collection;
            }

            public List<EntriesBeanX> getEntries() {
                return entries;
            }

            public void setCollection(CollectionBeanXXX collection) {
                this.collection = collection;
            }

            public void setEntries(List<EntriesBeanX> entries) {
                this.entries = entries;
            }

            /**
             * limit, offset and size are plain ints with no bounds check. For example, offset 40,
             * limit 20 and size 45 are stored unchanged even though that window would run past the
             * end.
             */
            public static class CollectionBeanXXX implements Serializable{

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

            public static class EntriesBeanX implements Serializable{

                /**
                 * Each genre entry carries a list of strings in contains alongside its own id
                 * list.
                 */
                private List<String> contains;
                private List<String> id;
                private String title;
                private String url;

                public List<String> getContains() {
                    return contains;
                }

                public List<String> getId() {
                    return id;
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

                public void setId(List<String> id) {
                    this.id = id;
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

    /**
     * Three independent flags that default to false; nothing makes one imply another, so highres
     * true with lossless false is kept as given.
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

    public static class ContributorsBeanX implements Serializable {
        private List<String> id;
        /**
         * Nested two deep: each outer element is itself a list of strings, so readers must iterate
         * twice, and an inner list may be empty or null.
         */
        private List<List<String>> roles;
        private String title;
        private String url;

        public List<String> getId() {
            return id;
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

        public void setId(List<String> id) {
            this.id = id;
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
     * Content block for the album. Entries use OnlineRootBean's entry type, while the collection
     * and pagination classes are declared here.
     */
    public static class ContentBean implements Serializable {

        private CollectionBeanX collection;
        private PaginationBean pagination;
        private List<OnlineRootBean.ContentBean.EntriesBean> entries;

        public CollectionBeanX getCollection() {
            return collection;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<OnlineRootBean.ContentBean.EntriesBean> getEntries() {
            return entries;
        }

        public void setCollection(CollectionBeanX collection) {
            this.collection = collection;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public void setEntries(List<OnlineRootBean.ContentBean.EntriesBean> entries) {
            this.entries = entries;
        }

        /**
         * Same shape as the genre-level CollectionBeanXXX but a distinct type, so values are
         * neither shared nor converted between the two.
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

        public static class PaginationBean implements Serializable {

            /**
             * Stored as a plain string and left null when never set; nothing here builds or checks
             * it.
             */
            private String next;
            private PagesBean pages;
            private RangeBean range;

            public String getNext() {
                return next;
            }

            public PagesBean getPages() {
                return pages;
            }

            public RangeBean getRange() {
                return range;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public void setPages(PagesBean pages) {
                this.pages = pages;
            }

            public void setRange(RangeBean range) {
                this.range = range;
            }

            public static class PagesBean implements Serializable {

                private String replace;
                private String url;
                /**
                 * Boxed Integer elements may be null, and unboxing a null into an int throws
                 * NullPointerException.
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

            /**
             * Carries the same replace and url strings as PagesBean, without the values list.
             */
            public static class RangeBean implements Serializable {

                private String replace;
                private String url;

                public String getReplace() {
                    return replace;
                }

                public String getUrl() {
                    return url;
                }

                public void setReplace(String replace) {
                    this.replace = replace;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

    }
}
