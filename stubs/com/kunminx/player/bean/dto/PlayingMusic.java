// Stand-in for the KunMinX player (not served): progress of the playing track (times as "mm:ss",
// duration and position in milliseconds).
package com.kunminx.player.bean.dto;

public class PlayingMusic {
    private final String nowTime;
    private final String allTime;
    private final int duration;
    private final int playerPosition;

    public PlayingMusic(String nowTime, String allTime, int duration, int playerPosition) {
        this.nowTime = nowTime;
        this.allTime = allTime;
        this.duration = duration;
        this.playerPosition = playerPosition;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getAllTime() {
        return allTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }
}
