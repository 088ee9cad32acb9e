/*
 * Bundles up to three lists of a ClusterItem subtype, for points, business and cities, together
 * with a refresh flag. The shorter constructors fill the lists in the order points, business,
 * cities and leave the remaining ones null, so a receiver must null-check each getter. The lists
 * are stored as the references given, so later changes made by the sender show through.
 */
package com.velnovan.nf.x.event;

import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem;

import java.util.List;

public class RefreshPointEvent<T extends ClusterItem> {
    private List<T> business;
    private List<T> points;
    private List<T> cities;

    /**
     * Defaults to true, and no constructor takes it, so only setRefresh can turn it off.
     */
    private boolean isRefresh = true;

    public List<T> getBusiness() {
        return business;
    }

    public List<T> getCities() {
        return cities;
    }

    public List<T> getPoints() {
        return points;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setBusiness(List<T> business) {
        this.business = business;
    }

    public void setCities(List<T> cities) {
        this.cities = cities;
    }

    public void setPoints(List<T> points) {
        this.points = points;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshPointEvent(List<T> points, List<T> business, List<T> cities) {

        this.points = points;
        this.business = business;
        this.cities = cities;
    }

    public RefreshPointEvent(List<T> points, List<T> business) {

        this.points = points;
        this.business = business;
    }

    public RefreshPointEvent(List<T> points) {

        this.points = points;
    }

    public RefreshPointEvent() {
    }
}
