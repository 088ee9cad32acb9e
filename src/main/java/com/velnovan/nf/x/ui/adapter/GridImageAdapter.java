/*
 * Shows picked media as a RecyclerView grid of thumbnails, with an add tile after the last one.
 * The adapter owns mediaList: callers fill it with setMediaList and read it with getMediaList, and
 * delete taps remove entries in place and report the removed index to onAddPicClickListener. Item
 * count and view type both come from the mediaList size and maxCount. While the list is below
 * maxCount, one extra position at the end is the add tile (type 1), and every other position is a
 * media row (type 2). Add, delete and item taps go through small instrumented methods that also
 * report the click to the analytics helper.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.ImgUtil;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and used to inflate every row.
     */
    private LayoutInflater inflater;

    private onAddPicClickListener addPicClickListener;
    /**
     * Position i in the grid shows mediaList.get(i) for every i below the list size; the position
     * equal to the size can only be the add tile.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();

    public GridImageAdapter(Context context, onAddPicClickListener mAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = mAddPicClickListener;
    }

    /**
     * 是否是+号占位图
     */
    private boolean isAddButtonPosition(int position){
        // The add tile sits one past the last media item, e.g. with 3 items it is position 3. Once
        // the list reaches maxCount, getItemCount stops at size, so no bound position equals size.
        return position == mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is a media row and type 1 the add tile; onBindViewHolder switches on these same
        // numbers.
        int viewType = 2;
        if (isAddButtonPosition(position)) { // 如果是最后一个，则显示成 添加图片。
            viewType = 1;
        }
        return viewType;
    }

    public interface onAddPicClickListener {
        /**
         * 添加图片点击，非图片显示item
         */
        void onAddPicRequested();

        /**
         * 删除图片后用于更新list的数据操作
         * @param pos
         */
        void onPicRemoved(int pos);
    }

    /**
     * 单击回掉事件
     */
    protected OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        int count;
        // Example: with maxCount 9, 4 items give 5 rows, the fifth being the add tile, while 9
        // items give 9 rows and no add tile.
        if (mediaList.size() < maxCount) {
            count = mediaList.size() + 1;
        } else {
            count = mediaList.size();
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteButton;
        TextView durationText;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            deleteButton = view.findViewById(R.id.iv_del);
            durationText = view.findViewById(R.id.tv_duration);
        }
    }

    @SensorsDataInstrumented
    private void onAddButtonClick(View v){
        if (addPicClickListener != null) {
            addPicClickListener.onAddPicRequested();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(ViewHolder holder, View v){
        // The position is read at click time rather than captured at bind time, because earlier
        // deletions shift rows; NO_POSITION is returned while the holder is not tied to a current
        // position.
        int position = holder.getAdapterPosition();
        // The size check also keeps a tap from removing anything at or past the end of the list.
        if (position != RecyclerView.NO_POSITION && this.mediaList.size() > position) {
            mediaList.remove(position);
            notifyItemRemoved(position);
            // Rebinds every row from the removed index onward so the rows that moved up are
            // redrawn.
            notifyItemRangeChanged(position, mediaList.size());
            if (addPicClickListener != null) {
                // The listener hears of the removal only after the local list has changed, and
                // gets the index the item had before it was removed.
                addPicClickListener.onPicRemoved(position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMediaClick(ViewHolder holder, View v){
        int position = holder.getAdapterPosition();
        // This handler is attached only when itemClickListener was non-null at bind time.
        itemClickListener.onItemClick(position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) { // 如果是 1，显示的肯定是加号呀
            holder.image.setImageResource(R.mipmap.icon_photo_add);
            holder.image.setOnClickListener((v) ->{
                onAddButtonClick(v);
            });
            // INVISIBLE keeps the delete icon's space in the layout, so the add tile lays out like
            // a media tile.
            holder.deleteButton.setVisibility(View.INVISIBLE);//隐藏删除按钮
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);//显示删除按钮
            holder.deleteButton.setOnClickListener((v) ->{
                onDeleteClick(holder, v);
            });
            // 否则就显示相应的图片/视频
            LocalMedia media = mediaList.get(position);
            // For such an entry the method returns before any thumbnail, duration text or item
            // click is set on this row.
            if (media == null || StringUtils.isEmptyString(media.getPath())) {
                return;
            }
            int mediaType = media.getChooseModel();
            String path = ImgUtil.getMediaPath(media);//图片路径
            //以下只是针对缩略图的一些处理，和具体业务无关
            if (media.isCompressed()) {
                // Logs the compressed file size in whole kilobytes by integer division, e.g. 2560
                // bytes logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length()
                        / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // Duration text shows for video MIME types; the audio branch below makes it visible in
            // every case.
            holder.durationText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mediaType == SelectMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
            }
            holder.durationText.setText(DateUtils.formatDurationTime(duration));
            // Audio shows a fixed placeholder. Other media load through Glide, which gets a parsed
            // Uri only for a content path that was neither cut nor compressed, and otherwise gets
            // the path string.
            if (mediaType == SelectMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                /*界面展示图片的判读逻辑，可直接加载 path*/
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                                Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.white_2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }

            // Item taps are wired only if a listener exists at bind time, so a listener set later
            // takes effect from the next bind.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener((v) -> {
                    onMediaClick(holder, v);
                });
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both row types use this one layout; the add tile reuses its image view and hides the
        // delete icon.
        View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setMediaList(List<LocalMedia> images) {
        // Copies the given entries, and null or empty input leaves the list empty. No notify call
        // is made here, so the grid redraws only when the caller notifies the adapter.
        mediaList.clear();
        if (images != null && images.size() > 0) {
            mediaList.addAll(images);
        }
    }

    public List<LocalMedia> getMediaList() {
        // Returns the live list rather than a copy, so changes made by the caller change what the
        // adapter holds.
        return mediaList;
    }

    /**
     * Default limit of 9 media items; when the list reaches it, the add tile is no longer counted.
     */
    private int maxCount = 9;

    public void setMaxCount(int maxCount) {
        // Like setMediaList, changing the limit does not notify the adapter.
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
