/*
 * Callbacks a login screen implements to receive its login QR code and the resulting access token.
 */
package com.zalnorel.neteasecloud.base;

import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.bean.QRCode;

public interface LoginView extends NeteaseView {

    void setLoginQrCode(QRCode qrCode);

    void setAccessToken(AccessToken response);
}
