package com.selnolia.control.old.phone.module.music.bean;

/**
 * An entry of a music folder: a sub folder, the "back" entry, or a song.
 */
public class DirectoryMusic {
    private String name;
    private String uri;
    private boolean directory;
    private boolean backup;
    private Music music;

    public DirectoryMusic() {
    }

    /**
     * The "back" entry of a folder list, leading up from the given folder.
     */
    public DirectoryMusic(String uri) {
        this.uri = uri;
        this.backup = true;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isBackup() {
        return backup;
    }

    public Music getMusic() {
        return music;
    }
}
