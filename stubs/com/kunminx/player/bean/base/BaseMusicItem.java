// Stand-in for the KunMinX player (not served): one track.
package com.kunminx.player.bean.base;

/**
 * Plain holder of one track's id, title and URL.
 */
public class BaseMusicItem {
    private String musicId;
    private String title;
    private String url;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
