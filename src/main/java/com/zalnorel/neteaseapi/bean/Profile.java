package com.zalnorel.neteaseapi.bean;

import java.util.List;

/**
 * The signed-in user's profile. vipDetail lists the memberships in force, fullVipDetail all of
 * them, lapsed ones included.
 */
public class Profile {
    private String nickname;
    private String avatarUrl;
    private int redVipLevel;
    private List<VipOpenDetailDto> vipDetail;
    private List<VipOpenDetailDto> fullVipDetail;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getRedVipLevel() {
        return redVipLevel;
    }

    public List<VipOpenDetailDto> getVipDetail() {
        return vipDetail;
    }

    public List<VipOpenDetailDto> getFullVipDetail() {
        return fullVipDetail;
    }

    /**
     * One membership: its type (1, 6 or 15) and its expiry in epoch milliseconds.
     */
    public static class VipOpenDetailDto {
        private int type;
        private long expireTime;

        public int getType() {
            return type;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
