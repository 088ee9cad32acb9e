/*
 * Reports the outcome of a start-charge attempt as two flags: success, and whether a double-charge
 * notice should show. The no-argument constructor leaves both false.
 */
package com.velnovan.nf.x.disbean;

public class StartChargeResult {

    private boolean success;
    private boolean showDoubleCharge;

    public StartChargeResult() {
    }

    public StartChargeResult(boolean success, boolean showDoubleCharge) {
        this.success = success;
        this.showDoubleCharge = showDoubleCharge;
    }

    public boolean isShowDoubleCharge() {
        return showDoubleCharge;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setShowDoubleCharge(boolean showDoubleCharge) {
        this.showDoubleCharge = showDoubleCharge;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
