package com.velnovan.nf.x.event;

/**
 * Login finished or left: go back home, refreshing it when isRefresh is true.
 */
public class E_Back2Home {
    private final boolean refresh;

    public E_Back2Home(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
