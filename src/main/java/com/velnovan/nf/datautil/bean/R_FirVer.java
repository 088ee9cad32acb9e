package com.velnovan.nf.datautil.bean;

/**
 * The app distribution service's "latest version" answer, used by the test channel's update
 * check: build is the version code (as text), versionShort the version name.
 */
public class R_FirVer {
    private String build;
    private String versionShort;
    private String changelog;
    private String direct_install_url;

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    /**
     * The build number, or 0 when it is missing or not a number.
     */
    public int getBuildInt() {
        try {
            return build == null ? 0 : Integer.parseInt(build.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getVersionShort() {
        return versionShort;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getDirect_install_url() {
        return direct_install_url;
    }

    public void setDirect_install_url(String direct_install_url) {
        this.direct_install_url = direct_install_url;
    }
}
