package com.velnovan.nf.x.ui.view.audio;

/**
 * One voice recording: its length in seconds and the file it was written to.
 */
public class Recorder {
    private float seconds;
    private String filePath;

    public float getSeconds() {
        return seconds;
    }

    public void setSeconds(float seconds) {
        this.seconds = seconds;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
