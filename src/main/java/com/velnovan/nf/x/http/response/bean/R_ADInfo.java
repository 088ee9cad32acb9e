/*
 * Holds an advertisement's name, link and picture URL as plain strings, with accessors and a
 * toString for logging.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_ADInfo{
    private String adLink;
    private String adName;
    private String adPicUrl;

    public String getAdLink() {
        return adLink;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    /**
     * Lists adName first, in a different order from the field declarations.
     */
    @Override
    public String toString(){
        return "R_ADInfo{" +
                "adName='" + adName + '\'' +
                ", adLink='" + adLink + '\'' +
                ", adPicUrl='" + adPicUrl + '\'' +
                '}';
    }
}
