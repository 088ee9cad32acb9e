/*
 * Collects the outcome of a vehicle-state check as ten boolean flags and turns them into a
 * pass/fail verdict and a joined message. Nine flags start in their passing state (true), and the
 * timeout flag starts as false, so a fresh instance reports success with an empty message. Callers
 * set only the flags that failed. isSuccess and getErrorMsg read the same flags, so a true verdict
 * always comes with an empty message, and the reverse also holds.
 */
package com.velnovan.nf.datautil.bluebox;

public class ErrorResult {
	/**
	 * Defaults are the passing values, so a flag that is never set never shows up in the message
	 * and never blocks success.
	 */
	private boolean isSpeed0 = true;
	private boolean isDoorClosed = true,isBackDoorClosed = true,isAccOFF = true;
	private boolean isLightOFF = true,isKeyOut = true,isMainLightOFF = true;
	private boolean isGearN = true,isHandBreadON = true;
	/**
	 * This flag has the opposite sense from the others: true means the command timed out, which is
	 * a failure.
	 */
	private boolean isTimeOut = false;
	
	/**
	 * Appends one message for each failing flag in a fixed order. The separator is added only when
	 * the builder already holds text, so there is none at the start. For example, an open door
	 * plus a key left inside gives "车门未关闭、钥匙遗留在车内". The result is empty when every check passes.
	 */
	public String getErrorMsg(){
		StringBuilder sb = new StringBuilder();
		if(!this.isSpeed0) sb.append("车辆行驶中");
		if(!this.isDoorClosed) { if(sb.length()>0) sb.append("、"); sb.append("车门未关闭"); }
		if(!this.isBackDoorClosed) { if(sb.length()>0) sb.append("、"); sb.append("后备箱未关闭"); }
		
		if(!this.isAccOFF ) { if(sb.length()>0) sb.append("、"); sb.append("车辆未熄火"); }
		if(!this.isLightOFF ) { if(sb.length()>0) sb.append("、"); sb.append("车灯未关闭");}
		if(!this.isKeyOut) {  if(sb.length()>0) sb.append("、"); sb.append("钥匙遗留在车内");}
		if(!this.isMainLightOFF) { if(sb.length()>0) sb.append("、"); sb.append("示宽灯未关闭"); }
		if(!this.isGearN) {  if(sb.length()>0) sb.append("、");sb.append("档位不在N或P档"); }
		if(!this.isHandBreadON) {  if(sb.length()>0) sb.append("、"); sb.append("手刹未拉起"); }
		if(this.isTimeOut) {  if(sb.length()>0) sb.append("、");sb.append("指令执行超时"); }
		return sb.toString();
	}
	
	public boolean isAccOFF() {
		return isAccOFF;
	}

	public boolean isBackDoorClosed() {
		return isBackDoorClosed;
	}

	public boolean isDoorClosed() {
		return isDoorClosed;
	}

	public boolean isGearN() {
		return isGearN;
	}

	public boolean isHandBreadON() {
		return isHandBreadON;
	}

	public boolean isKeyOut() {
		return isKeyOut;
	}

	public boolean isLightOFF() {
		return isLightOFF;
	}

	public boolean isMainLightOFF() {
		return isMainLightOFF;
	}

	public boolean isSpeed0() {
		return isSpeed0;
	}

	/**
	 * True only when all nine state flags hold and no timeout occurred.
	 */
	public boolean isSuccess(){
		return this.isSpeed0 && this.isDoorClosed && this.isBackDoorClosed &&
				this.isAccOFF && this.isLightOFF && this.isKeyOut &&
				this.isMainLightOFF && this.isGearN && this.isHandBreadON && !this.isTimeOut;
	}

	public boolean isTimeOut() {
		return isTimeOut;
	}

	public void setAccOFF(boolean isAccOFF) {
		this.isAccOFF = isAccOFF;
	}

	public void setBackDoorClosed(boolean isBackDoorClosed) {
		this.isBackDoorClosed = isBackDoorClosed;
	}

	public void setDoorClosed(boolean isDoorClosed) {
		this.isDoorClosed = isDoorClosed;
	}

	public void setGearN(boolean isGearN) {
		this.isGearN = isGearN;
	}

	public void setHandBreadON(boolean isHandBreadON) {
		this.isHandBreadON = isHandBreadON;
	}

	public void setKeyOut(boolean isKeyOut) {
		this.isKeyOut = isKeyOut;
	}

	public void setLightOFF(boolean isLightOFF) {
		this.isLightOFF = isLightOFF;
	}

	public void setMainLightOFF(boolean isMainLightOFF) {
		this.isMainLightOFF = isMainLightOFF;
	}

	public void setSpeed0(boolean isSpeed0) {
		this.isSpeed0 = isSpeed0;
	}

	public void setTimeOut(boolean isTimeOut) {
		this.isTimeOut = isTimeOut;
	}
}
