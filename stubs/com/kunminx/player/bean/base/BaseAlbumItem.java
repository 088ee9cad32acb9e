// Stand-in for the KunMinX player (not served): an album, the list of tracks the player walks.
package com.kunminx.player.bean.base;

import java.util.List;

/**
 * Plain holder of an album's id, title, summary and track list, stored as given.
 */
public class BaseAlbumItem<M extends BaseMusicItem> {
    private String albumId;
    private String title;
    private String summary;
    private List<M> musics;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }
}
