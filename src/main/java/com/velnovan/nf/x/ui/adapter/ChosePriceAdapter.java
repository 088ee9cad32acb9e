/*
 * Shows a list of PricePackage pricing options in a RecyclerView and tracks which ones are
 * selected. Each package's kind (time rent, freely rent or other) and its selected flag pick one
 * of eight view types. Selected non-freely packages are gathered into selectedSet, partly as a
 * side effect of getItemViewType. A row click first drops the other selections, then either
 * toggles the package or, for a freely-rent package, records its index and notifies
 * OnFreelyListener; the fetched data later comes back through applyFreelyData. Each selection
 * change rewrites the row through replaceItem, reports its position to OnScrollListener, and posts
 * the package on EventBus 500 ms later.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemPriceDetailFreelyDefBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailFreelySlBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalSelected2Binding;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalSelectedBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageSelected2Binding;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageSelectedBinding;
import com.velnovan.nf.x.http.response.bean.PricePackage;
import com.velnovan.nf.x.ui.adapter.vh.FreelyViewHolder;
import com.velnovan.nf.x.ui.adapter.vh.NormalViewHolder;
import com.velnovan.nf.x.ui.adapter.vh.PackageViewHolder;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ChosePriceAdapter extends RecyclerView.Adapter<BaseViewHolder2<PricePackage>> {

    /**
     * View-type ids. onCreateViewHolder maps each one to a binding and holder, and packageViewType
     * is handled by its default branch.
     */
    private final int normalViewType = 1;
    private final int packageViewType = 2;
    private final int normalSelectedViewType = 3;
    private final int packageSelectedViewType = 4;
    private final int normalSelected2ViewType = 5;
    private final int packageSelected2ViewType = 6;
    private final int freelyViewType = 7;
    private final int freelySelectedViewType = 8;

    private List<PricePackage> packages;
    /**
     * Click handler passed to every bound holder. It first drops the other selected packages, then
     * handles the clicked one.
     */
    private ItemClickListener<PricePackage> itemClickListener = pricePackage -> {

        LogUtils.e("itemClickListener : " + pricePackage.getSort());

        // 先处理已选中的
        if (this.selectedSet.size() > 0) {
            // Loops over a copy because updateSelection removes entries from selectedSet during
            // the loop.
            for (PricePackage p : new ArrayList<>(this.selectedSet)) {
                // 如果选中的不是当前点击的
                if (p.isSelected() && p.getSort() != pricePackage.getSort()) {
                    // 通知该项被取消选择
                    if (this.freelyListener != null) {
                        this.freelyListener.onPackageDeselected(p.getSort());
                    }
                    // The other package is toggled and its freely data is dropped. updateSelection
                    // then syncs the set with its new flag and redraws its row.
                    p.toggle();
                    if (p.isFreelyRent()) p.clearFreelyData();
                    // p is written back at the row whose sort matches it.
                    updateSelection(p);
                }
            }
            // Empties the set. The clicked package is added back below only if it ends up
            // selected, so a freely-rent click leaves the set empty until applyFreelyData runs.
            clearSelection();
        }

        // 再处理当前点击项
        this.selectedPosition = indexOfSort(pricePackage.getSort());
        // A freely-rent package is not toggled here. It becomes selected only when applyFreelyData
        // hands over its fetched data.
        if (pricePackage.isFreelyRent()) {
            // 每次点击，都清空已拉取的价格数据
            if (pricePackage.hasPullFreelyData()) pricePackage.clearFreelyData();
            // 通知界面更新显示
            if (this.freelyListener != null) {
                this.freelyListener.onFreelyItemClicked(pricePackage.getSort());
            }
        } else {
            pricePackage.toggle();

            if (this.freelyListener != null) {
                this.freelyListener.onPackageSelected(pricePackage.getSort());
            }

            updateSelection(pricePackage);
        }
        // The EventBus post runs half a second later on the UI thread, after the selection changes
        // above have been applied.
        ThreadUtils.runOnUiThreadDelayed(() -> postItemEvent(pricePackage), 500);
    };

    private static void postItemEvent(PricePackage pricePackage) {
        EventBus.getDefault().post(pricePackage);
    }

    // 得到当前Item索引位置
    private int selectedPosition;
    /**
     * Holds the selected packages. updateSelection fills it, and so does getItemViewType whenever
     * a selected time-rent or other package row is laid out, so it can hold entries before any
     * click. Freely-rent packages enter it only through updateSelection.
     */
    private final Set<PricePackage> selectedSet = new HashSet<>();
    private LayoutInflater inflater;
    private Context context;

    public ChosePriceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * value must match a package's sort, because the index from the lookup is used directly. The
     * method empties the whole set, unselects that package and redraws its row.
     */
    public void cancelSelected(int value) {
        LogUtils.e("cancelSelected : " + value);
        selectedPosition = indexOfSort(value);
        if (packages.get(selectedPosition).isFreelyRent()) {
            packages.get(selectedPosition).clearFreelyData();
        }
        selectedSet.clear();
        // 取消选中
        packages.get(selectedPosition).setSelected(false);
        updateSelection(packages.get(selectedPosition));
    }

    public void clearSelection() {
        selectedSet.clear();
    }

    /**
     * Linear search by sort that returns the first match, or -1 when nothing matches. packages
     * must have been set first.
     */
    public int indexOfSort(int sort) {
        for (int i = 0; i < packages.size(); i++) {
            if (sort == packages.get(i).getSort()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfSort, but it returns the package, or null when nothing matches or the
     * list is empty.
     */
    public PricePackage getPackageBySort(int sort) {
        if (getItemCount() > 0) {
            for (int i = 0; i < packages.size(); i++) {
                if (sort == packages.get(i).getSort()) {
                    return packages.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Besides picking a type, this adds selected non-freely packages to selectedSet. For
        // example, a selected time-rent package gets type 3 with an empty describe and type 5 with
        // one, and an unselected one gets type 1.
        PricePackage pct = packages.get(position);
        if (pct.isTimeRent()) {
            if (pct.isSelected()) {
                selectedSet.add(pct);
                return StringUtils.isEmptyString(pct.getDescribe()) ? normalSelectedViewType : normalSelected2ViewType;
            } else {
                return normalViewType;
            }
        } else if (pct.isFreelyRent()) {
            return pct.isSelected() ? freelySelectedViewType : freelyViewType;
        } else {
            if (pct.isSelected()) {
                selectedSet.add(pct);
                return StringUtils.isEmptyString(pct.getDescribe()) ? packageSelectedViewType : packageSelected2ViewType;
            } else {
                return packageViewType;
            }
        }
    }

    /**
     * A HashSet has no defined order, so when several packages are selected, any one of them may
     * be returned.
     */
    public PricePackage getSelectedPackage() {
        // 返回第一个选中的定价方案
        if (selectedSet.size() > 0) {
            for (PricePackage pp : selectedSet) {
                return pp;
            }
        }
        return null;
    }

    /**
     * Overwrites the slot and rebinds it. The rebind runs getItemViewType again, so the row can
     * switch layout after its selected flag changed.
     */
    public void replaceItem(PricePackage newItem, int position) {
        packages.set(position, newItem);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<PricePackage> holder, int position) {
        holder.bind(packages.get(position), position, itemClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder2<PricePackage> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case normalViewType:
                return new NormalViewHolder(ItemPriceDetailNormalBinding.inflate(inflater));
            case normalSelectedViewType:
                return new NormalViewHolder(ItemPriceDetailNormalSelectedBinding.inflate(inflater));
            case normalSelected2ViewType:
                return new NormalViewHolder(ItemPriceDetailNormalSelected2Binding.inflate(inflater));
            case packageSelectedViewType:
                return new PackageViewHolder(ItemPriceDetailPackageSelectedBinding.inflate(inflater));
            case packageSelected2ViewType:
                return new PackageViewHolder(ItemPriceDetailPackageSelected2Binding.inflate(inflater));
            case freelyViewType:
                return new FreelyViewHolder(ItemPriceDetailFreelyDefBinding.inflate(inflater));
            case freelySelectedViewType:
                return new FreelyViewHolder(ItemPriceDetailFreelySlBinding.inflate(inflater));
            default:
                return new PackageViewHolder(ItemPriceDetailPackageBinding.inflate(inflater));
        }
    }

    /**
     * Fills the package at selectedPosition, so it relies on an earlier freely-rent click or
     * cancelSelected having set that index. That listed package gets the data, is marked selected
     * and redrawn, while the passed object is what gets posted and whose sort goes to the
     * listener.
     */
    public void applyFreelyData(PricePackage data) {
        LogUtils.e("setFreelyData : " + data.getSort());

        packages.get(selectedPosition).setFreelyData(data);
        packages.get(selectedPosition).setSelected(true);
        updateSelection(packages.get(selectedPosition));
        ThreadUtils.runOnUiThreadDelayed(() -> postFreelyEvent(data), 500);

        if (null != freelyListener) {
            freelyListener.onPackageSelected(data.getSort());
        }
    }

    private static void postFreelyEvent(PricePackage pricePackage) {
        EventBus.getDefault().post(pricePackage);
    }

    /**
     * Syncs the set with isSelected, rewrites the row holding this package's sort, then reports
     * that position so the list can scroll to it.
     */
    private void updateSelection(PricePackage selectedPackage) {
        if (selectedPackage.isSelected())
            selectedSet.add(selectedPackage);
        else
            selectedSet.remove(selectedPackage);

        int position = indexOfSort(selectedPackage.getSort());
        // A package whose sort is no longer in the list only updates the set, with no redraw and
        // no scroll report.
        if (position < 0) return;
        replaceItem(selectedPackage, position);
        if (scrollListener != null) scrollListener.onScroll(position);
    }

    /**
     * Sets the flag on the package that getSelectedPackage returns and redraws it, and does
     * nothing when no package is selected; setSpInsurance works the same way.
     */
    public void setInsurance(boolean checked) {
        PricePackage pp = getSelectedPackage();
        if (pp != null) {
            pp.setCheckedInsurance(checked);
            updateSelection(pp);
        }
    }

    public void setSpInsurance(boolean checked) {
        PricePackage pp = getSelectedPackage();
        if (pp != null) {
            pp.setCheckedSPInsurance(checked);
            updateSelection(pp);
        }
    }

    /**
     * The first call copies path into a new list, so it needs a non-null path. Later calls clear
     * the list and treat a null or empty path as no packages.
     */
    public void setData(List<PricePackage> path) {
        if (packages == null) {
            packages = new ArrayList<>(path);
        } else {
            packages.clear();
            if (path != null && path.size() > 0) {
                packages.addAll(path);
            }
        }

        this.notifyDataSetChanged();
    }

    // 自由租车接口
    public interface OnFreelyListener {
        /**
         * 自由租车Item点击
         *
         * @param sort 选择的自由租车Item
         */
        void onFreelyItemClicked(int sort);

        /**
         * Item选中状态切换或自由租车数据设置后回调
         *
         * @param sort 对应的Item
         */
        void onPackageSelected(int sort);

        /**
         * 已选中的Item被取消选择时回调
         *
         * @param sort 取消选择的Item
         */
        void onPackageDeselected(int sort);

    }

    private OnFreelyListener freelyListener;

    public void setOnFreelyListener(OnFreelyListener freelyListener) {
        this.freelyListener = freelyListener;
    }

    // 选中项更新后的滚动回调接口
    public interface OnScrollListener {
        void onScroll(int pos);
    }

    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
