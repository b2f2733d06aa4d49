package com.zalnorel.mylibrary.bean;

import java.util.List;

/**
 * The reply to a music-service sign-in: the OAuth buttons to follow, or the form that refused the
 * credentials.
 */
public class TidalLoginBean extends BaseBean {

    private OauthBean oauth;
    private FormBean form;

    public OauthBean getOauth() {
        return oauth;
    }

    public FormBean getForm() {
        return form;
    }

    public static class OauthBean {

        private List<ButtonsBean> buttons;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        /**
         * One sign-in button; "oauth" buttons carry the url of the login page.
         */
        public static class ButtonsBean {

            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class FormBean extends OnlineRootBean.FormBean {

        public OnlineAlbumButtonBean.MessageBean getMessage() {
            return getMessageX();
        }
    }
}
