/*
 * Models the actions offered for an online item as a tree: ActionsBean holds optional action
 * entries, while LikeBean, CollectionBean, OnlinePlaylistBean and AuthenticationBean each pair a
 * status with a nested ActionsBean, so the structure can recurse to any depth. The leaf entries
 * carry only a URL and a title. CollectionBean and OnlinePlaylistBean reduce their nested actions
 * to one button URL, preferring insert over remove. Every class implements Serializable, so the
 * whole tree can travel in a Bundle or Intent extra.
 */
package com.zalnorel.mylibrary.bean;

import java.io.Serializable;

public class ActionsBean implements Serializable{

    /**
     * Every entry is null until set; no getter substitutes a default.
     */
    private LikeBean like;
    /**
     * Typed as the playlist variant nested inside CollectionBean rather than a separate top-level
     * class.
     */
    private CollectionBean.OnlinePlaylistBean playlist;
    private CollectionBean collection;
    private InsertBean insert;
    private RemoveBean remove;
    private LogoutBean logout;
    private AuthenticationBean authentication;
    /**
     * negative, neutral and positive reuse RemoveBean, so each is only a URL and a title, like
     * remove.
     */
    private RemoveBean negative;
    private RemoveBean neutral;
    private RemoveBean positive;
    private DeleteBean delete;

    public LikeBean getLike() {
        return like;
    }

    public CollectionBean.OnlinePlaylistBean getPlaylist() {
        return playlist;
    }

    public CollectionBean getCollection() {
        return collection;
    }

    public InsertBean getInsert() {
        return insert;
    }

    public RemoveBean getRemove() {
        return remove;
    }

    public LogoutBean getLogout() {
        return logout;
    }

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public RemoveBean getNegative() {
        return negative;
    }

    public RemoveBean getNeutral() {
        return neutral;
    }

    public RemoveBean getPositive() {
        return positive;
    }

    public DeleteBean getDelete() {
        return delete;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    public void setPlaylist(CollectionBean.OnlinePlaylistBean playlist) {
        this.playlist = playlist;
    }

    public void setCollection(CollectionBean collection) {
        this.collection = collection;
    }

    public void setInsert(InsertBean insert) {
        this.insert = insert;
    }

    public void setRemove(RemoveBean remove) {
        this.remove = remove;
    }

    public void setLogout(LogoutBean logout) {
        this.logout = logout;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    public void setNegative(RemoveBean negative) {
        this.negative = negative;
    }

    public void setNeutral(RemoveBean neutral) {
        this.neutral = neutral;
    }

    public void setPositive(RemoveBean positive) {
        this.positive = positive;
    }

    public void setDelete(DeleteBean delete) {
        this.delete = delete;
    }

    /**
     * status is an untyped Object read through isStatus, so callers must check its runtime type;
     * its runtime value must also be Serializable, or serializing the tree fails with
     * NotSerializableException.
     */
    public static class LikeBean implements Serializable{
        private Object status;
        private ActionsBean actions;

        public Object isStatus() {
            return status;
        }

        public ActionsBean getActions() {
            return actions;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setActions(ActionsBean actions) {
            this.actions = actions;
        }
    }

    /**
     * Unlike LikeBean, status here is a primitive boolean that reads false unless set.
     */
    public static class CollectionBean implements Serializable {

        private boolean status;
        private ActionsBean actions;

        public boolean isStatus() {
            return status;
        }

        public ActionsBean getActions() {
            return actions;
        }
        /**
         * Requires actions to be set; true exactly when getButtonUrl would return the insert URL,
         * which lets callers tell an add from a remove.
         */
        public boolean isInsert(){
            return actions.getInsert()!=null;
        }
        /**
         * Picks insert first, then remove, else null; for example with both present the insert URL
         * wins, and with neither, or with no actions at all, the result is null.
         */
        public String getButtonUrl(){
            if(actions==null){
                return null;
            }
            if(actions.getInsert()!=null){
                return actions.getInsert().getUrl();
            }else if(actions.getRemove()!=null){
                return actions.getRemove().getUrl();
            }
            else {
                return null;
            }
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setActions(ActionsBean actions) {
            this.actions = actions;
        }

        /**
         * Same button logic as CollectionBean, but status is an untyped Object, as in LikeBean.
         */
        public static class OnlinePlaylistBean implements Serializable{

            private Object status;
            private ActionsBean actions;


            public Object getStatus() {
                return status;
            }

            public ActionsBean getActions() {
                return actions;
            }
            public boolean isInsert(){
                return actions.getInsert()!=null;
            }
            public String getButtonUrl(){
                if(actions==null){
                    return null;
                }
                if(actions.getInsert()!=null){
                    return actions.getInsert().getUrl();
                }else if(actions.getRemove()!=null){
                    return actions.getRemove().getUrl();
                }
                else {
                    return null;
                }
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setActions(ActionsBean actions) {
                this.actions = actions;
            }
        }

    }

    /**
     * InsertBean, DeleteBean, RemoveBean and LogoutBean share the same url and title shape with no
     * behaviour; they differ only in where ActionsBean holds them.
     */
    public static class InsertBean implements Serializable {

        private String url;
        private String title;


        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DeleteBean implements Serializable {

        private String url;
        private String title;


        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class RemoveBean implements Serializable {

        private String url;
        private String title;


        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class LogoutBean implements Serializable {

        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Pairs an untyped status with its own nested actions, in the same way as LikeBean.
     */
    public static class AuthenticationBean implements Serializable{

        private Object status;
        private ActionsBean actions;



        public Object getStatus() {
            return status;
        }

        public ActionsBean getActions() {
            return actions;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setActions(ActionsBean actions) {
            this.actions = actions;
        }
    }
}
