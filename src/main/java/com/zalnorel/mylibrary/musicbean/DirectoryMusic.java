package com.zalnorel.mylibrary.musicbean;

/**
 * One row of a folder listing: a sub-directory, a track, or the "back" row of the current uri.
 */
public class DirectoryMusic {

    private String uri;
    private String name;
    private boolean directory;
    private Music music;
    private boolean backup;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    /**
     * The "back" row that leads up from uri.
     */
    public DirectoryMusic(String uri) {
        this.uri = uri;
        this.backup = true;
    }
    
    public DirectoryMusic() {
    }
}
