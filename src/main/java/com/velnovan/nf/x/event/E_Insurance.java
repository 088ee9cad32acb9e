/*
 * Holds an insurance name, a tips text and two boolean flags as a plain value object. The
 * four-argument constructor fills every field at once, while the empty constructor leaves both
 * strings null and both flags false until the setters are called.
 */
package com.velnovan.nf.x.event;

public class E_Insurance {

    private String insuranceName;//保险名称
    private String insuranceTips;//保险提示
    private boolean isForce;
    private boolean isSP;

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getInsuranceTips() {
        return insuranceTips;
    }

    public boolean isForce() {
        return isForce;
    }

    public boolean isSP() {
        return isSP;
    }

    /**
     * The setter parameters drop the is prefix but write the same fields that isForce and isSP
     * read.
     */
    public void setForce(boolean force) {
        isForce = force;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsuranceTips(String insuranceTips) {
        this.insuranceTips = insuranceTips;
    }

    public void setSP(boolean SP) {
        isSP = SP;
    }

    /**
     * The first argument is stored as the name and returned by getInsuranceName.
     */
    public E_Insurance(String insuranceTitle, String insuranceTips, boolean isForce, boolean isSP) {

        this.insuranceName = insuranceTitle;
        this.insuranceTips = insuranceTips;
        this.isForce = isForce;
        this.isSP = isSP;
    }

    public E_Insurance() {

    }
}
