/*
 * Serializable data tree: a top object with a code, count, version and a list of groups. Each
 * group holds flags, a name, a tag and a list of entries. Each entry holds URLs, IDs, keys, icons,
 * and language, model and nation-code lists. Every nested class is static and Serializable, so a
 * whole tree can be written to one object stream. The classes only hold values with no parsing or
 * checks, and apart from getLanguage every getter returns its field as stored, nulls included.
 */
package com.zalnorel.mylibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are plain values with getters and setters and no validation, so count is never compared
 * with the size of data.
 */
public class OnlineConfigBean implements Serializable {

    private int code;
    private int count;
    private int version;
    /**
     * getData returns null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One group of entries; its isPhone flag is a separate field from the isPhone field of each
     * ContentsBean inside it.
     */
    public static class DataBean implements Serializable {

        /**
         * Read through isEnble, isIsBox and isIsPhone and written through the matching setters.
         */
        private boolean enble;
        private boolean isBox;
        private boolean isPhone;
        private String name;
        private String tag;
        /**
         * getContents returns null when no list was set.
         */
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public boolean isEnble() {
            return enble;
        }

        public boolean isIsBox() {
            return isBox;
        }

        public boolean isIsPhone() {
            return isPhone;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public void setEnble(boolean enble) {
            this.enble = enble;
        }

        public void setIsBox(boolean isBox) {
            this.isBox = isBox;
        }

        public void setIsPhone(boolean isPhone) {
            this.isPhone = isPhone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * One entry in a group. Its constructors set only a few fields and leave the rest at Java
         * defaults, so a title row or menu entry built here has null strings and lists and false
         * flags.
         */
        public static class ContentsBean implements Serializable {

            private String baseurl;
            private boolean enble;
            private String icon;
            private List<String> language;
            private List<String> model;
            private List<MsgsBean> msgs;
            private String name;
            private String tag;
            private String url;
            /**
             * languageOption and modelOption are plain flags with getters and setters; nothing
             * here links them to the language or model lists.
             */
            private boolean languageOption;
            private boolean modelOption;
            /**
             * id, type and position are written only by the four-argument constructor; type and
             * position have no accessor in this class at all.
             */
            private String id;
            private String type;
            private int position;
            /**
             * Set only by the three-argument constructor and read through isTitle.
             */
            private boolean title;
            private String parentTag;
            /**
             * This field and every one after it in this list have getters but no setters. No
             * method or constructor here assigns them, so they keep their Java defaults unless
             * written by direct field access, such as Java deserialization restoring field values.
             */
            private boolean isPhone;
            private boolean isAndroidPhone;
            private List<String> nationCode;
            private List<String> unNationCode;
            private List<String> unLanguage;
            private String clientID;
            private String secretsID;
            private String enkey;
            private String vendorID;
            private String apiurl;
            private String authurl;
            private String redirectUrl;
            private boolean isEncryption;
            private String infoimage;
            private String infoimagephone;
            private List<InfoImage> infoimagelist;

            public ContentsBean() {
            }

            /**
             * A group title row of the service list.
             */
            public ContentsBean(String name, boolean title, String tag) {
                this.name = name;
                this.title = title;
                this.tag = tag;
            }

            /**
             * A local menu entry: id is a LandMenuManager.Menu name, position its index in the menu.
             */
            public ContentsBean(String id, String name, String type, int position) {
                this.id = id;
                this.name = name;
                this.type = type;
                this.position = position;
            }

            public String getId() {
                return id;
            }

            public boolean isTitle() {
                return title;
            }

            public String getParentTag() {
                return parentTag;
            }

            public void setParentTag(String parentTag) {
                this.parentTag = parentTag;
            }

            public boolean isPhone() {
                return isPhone;
            }

            public boolean isAndroidPhone() {
                return isAndroidPhone;
            }

            public List<String> getNationCode() {
                return nationCode;
            }

            public List<String> getUnNationCode() {
                return unNationCode;
            }

            public List<String> getUnLanguage() {
                return unLanguage;
            }

            public String getClientID() {
                return clientID;
            }

            public String getSecretsID() {
                return secretsID;
            }

            public String getEnkey() {
                return enkey;
            }

            public String getVendorID() {
                return vendorID;
            }

            public String getApiurl() {
                return apiurl;
            }

            public String getAuthurl() {
                return authurl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public boolean isEncryption() {
                return isEncryption;
            }

            public String getInfoimage() {
                return infoimage;
            }

            public String getInfoimagephone() {
                return infoimagephone;
            }

            public List<InfoImage> getInfoimagelist() {
                return infoimagelist;
            }

            public String getBaseurl() {
                return baseurl;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Unlike the other list getters, this one never returns null: a missing list yields a
             * fresh empty ArrayList, so callers can iterate without a null check. Items added to
             * that empty list are not kept, since the field stays null.
             */
            public List<String> getLanguage() {
                if (language == null) {
                    return new ArrayList<>();
                }
                return language;
            }

            /**
             * Returns null when no model list was set, unlike getLanguage.
             */
            public List<String> getModel() {
                return model;
            }

            public List<MsgsBean> getMsgs() {
                return msgs;
            }

            public String getName() {
                return name;
            }

            public String getTag() {
                return tag;
            }

            public String getUrl() {
                return url;
            }

            public boolean isEnble() {
                return enble;
            }

            public boolean isLanguageOption() {
                return languageOption;
            }

            public boolean isModelOption() {
                return modelOption;
            }

            public void setBaseurl(String baseurl) {
                this.baseurl = baseurl;
            }

            public void setEnble(boolean enble) {
                this.enble = enble;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * Stores the list reference as given, including null, which getLanguage turns into an
             * empty list on read.
             */
            public void setLanguage(List<String> language) {
                this.language = language;
            }

            public void setLanguageOption(boolean languageOption) {
                this.languageOption = languageOption;
            }

            public void setModel(List<String> model) {
                this.model = model;
            }

            public void setModelOption(boolean modelOption) {
                this.modelOption = modelOption;
            }

            public void setMsgs(List<MsgsBean> msgs) {
                this.msgs = msgs;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * The icon of a service for one player model.
             */
            public static class InfoImage implements Serializable {

                /**
                 * Pairs a model string with an image string; both are read-only here, with no
                 * setter or constructor assigning them.
                 */
                private String model;
                private String infoimage;

                public String getModel() {
                    return model;
                }

                public String getInfoimage() {
                    return infoimage;
                }
            }

            /**
             * Pairs a language string with an enble flag; both have getters and setters.
             */
            public static class MsgsBean implements Serializable {

                private boolean enble;
                private String language;

                public String getLanguage() {
                    return language;
                }

                public boolean isEnble() {
                    return enble;
                }

                public void setEnble(boolean enble) {
                    this.enble = enble;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }
            }
        }
    }
}
