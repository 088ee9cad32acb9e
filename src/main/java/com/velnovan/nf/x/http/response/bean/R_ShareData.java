package com.velnovan.nf.x.http.response.bean;

/**
 * What a share shows (title, text, link, thumbnail) and, set locally, the chosen channel
 * ("wechat", "wechatMoments", or "local" to save the thumbnail) and the thumbnail's local file.
 */
public class R_ShareData {
    private String title;
    private String description;
    private String url;
    private String thumb;
    private String method;
    private String thumbPath;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMethod() {
        return method;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
