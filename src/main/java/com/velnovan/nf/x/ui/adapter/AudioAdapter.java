/*
 * Feeds a list of Recorder entries into a ListView-style widget and draws each entry as an
 * AudioItemView. The adapter keeps its own copy of the list, which setData or setDataWaitNotify
 * refills. getView binds each row's Recorder and routes the row's delete and play events to the
 * one AudioItemListener registered on the adapter.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.x.ui.view.audio.Recorder;
import com.velnovan.nf.x.ui.view.view.AudioItemView;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends BaseAdapter {

    /**
     * Owned copy of the caller's list, replaced as a whole on every setData or setDataWaitNotify
     * call.
     */
    private final List<Recorder> labelList = new ArrayList<>();

    private Context context;

    public AudioAdapter(Context context) {
        this.context = context;
    }

    private AudioItemListener audioItemListener;

    public AudioItemListener getAudioItemListener() {
        return audioItemListener;
    }

    @Override
    public int getCount() {
        return labelList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        return labelList.size() > position ? labelList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent width is passed only when a row view is first created, so a recycled view
        // keeps the width it was built with.
        if (convertView == null) {
            AudioItemView audioItemView = new AudioItemView(context);
            convertView = audioItemView;
            audioItemView.setParentWidth(parent.getWidth());
        }
        LogUtils.w("getView: " + position + " parentW: " + parent.getWidth());
        // For a position past the end of the list, the view is returned without a Recorder bound
        // to it.
        if (labelList.size() > position) {
            AudioItemView audioItemView = (AudioItemView) convertView;
            Recorder recorder = labelList.get(position);
            audioItemView.setRecorder(recorder);
            // A new bridge is set on every bind. It reads audioItemListener when the event fires,
            // so a listener set after binding still gets the event, and a null listener drops it.
            audioItemView.audioListener = new AudioItemView.AudioListener() {
                @Override
                public void onDelItem(Recorder recorder) {
                    if (audioItemListener != null)
                        audioItemListener.onDelItem(recorder);
                }

                @Override
                public void onPlayItem(Recorder recorder) {
                    if (audioItemListener != null)
                        audioItemListener.onPlayItem(recorder);
                }
            };
        }
        return convertView;
    }

    public void setAudioItemListener(AudioItemListener audioItemListener) {
        this.audioItemListener = audioItemListener;
    }

    public void setData(List<Recorder> labels) {
        labelList.clear();
        labelList.addAll(labels);
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged before the
     * widget reads the adapter again.
     */
    public void setDataWaitNotify(List<Recorder> labels) {
        labelList.clear();
        labelList.addAll(labels);
    }

    public interface AudioItemListener {
        void onDelItem(Recorder recorder);

        void onPlayItem(Recorder recorder);
    }
}
