// Stand-in for the KunMinX player (not served): told to start (true) or stop (false) the player's service.
package com.kunminx.player.contract;

public interface IServiceNotifier {
    void notifyService(boolean startOrStop);
}
