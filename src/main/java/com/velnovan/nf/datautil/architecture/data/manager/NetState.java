/*
 * Holds two connection flags, both true by default; setConnected returns this so calls can chain.
 */
package com.velnovan.nf.datautil.architecture.data.manager;

public class NetState {
    private boolean ready = true;
    private boolean connected = true;

    public NetState setConnected(boolean connected) {
        this.connected = connected;
        return this;
    }
}
