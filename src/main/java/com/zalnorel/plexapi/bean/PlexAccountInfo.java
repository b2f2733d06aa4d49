package com.zalnorel.plexapi.bean;

import com.zalnorel.plexapi.bean.dto.UsersDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The Plex Home of the signed-in account and its users.
 */
public class PlexAccountInfo implements Serializable {
    private List<UsersDTO> users;

    public List<UsersDTO> getUsers() {
        return users;
    }
}
