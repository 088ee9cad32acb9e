/*
 * A dialog that offers route navigation between two Location_ points. At construction it asks
 * APPUtil for the installed map apps, keeps at most the first five, and builds one of two layouts.
 * One is a grid of app buttons whose clicks start navigation in the chosen app; the other, used
 * when there are no apps, is a message with a button that opens Baidu web navigation. Every action
 * ends by dismissing the dialog. The public setContentView overrides are empty, and show widens
 * the window to 85% of the screen width.
 */
package com.velnovan.nf.x.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.utils.APPUtil;
import com.velnovan.nf.x.utils.AppInfo;
import com.velnovan.nf.x.utils.Location_;

import java.util.LinkedList;
import java.util.List;

public class NativeDialog extends Dialog{
	private TextView title,positiveButton,negativeButton;
	private List<AppInfo> apps;
	
	private String msg="选择您需要打开的应用";
	private String msg_default="您的手机中没有安装地图导航工具，建议您下载百度或高德地图后使用导航功能" ;
	private String positiveStr="继续导航";
	private String negativeStr="取消";
	private Context context;
	/**
	 * Default click handler for the negative button; it only closes the dialog.
	 */
	private View.OnClickListener deflistener=v->{
			dismiss();
	};
	private EditText editText;
	private LinearLayout lay_apps;
	private Location_ loc_now;
	private Location_ loc_end;

	public NativeDialog(Context context, Location_ loc_now, Location_ loc_end) {
		super(context, R.style.NativeDialog);
		this.context=context;
		this.loc_now=loc_now;
		this.loc_end=loc_end;
		// initApps has to run first, because setMsgDialog picks its layout from apps.
		initApps();
		setMsgDialog();
	}

	private void initApps() {
		apps=APPUtil.getInstalledMapApps(context);
		if (apps!=null&&apps.size()>5){
			// subList returns a view of the first five entries, indexes 0 to 4.
			apps=apps.subList(0,5);
		}
	}

	private void setMsgDialog() {
		View msgDialog;
		if (apps!=null&&apps.size()!=0){
			msgDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_native , null);
			title = msgDialog.findViewById(R.id.title);
			negativeButton = msgDialog.findViewById(R.id.negativeButton);
			if (title!=null)title.setText(msg);
			if (negativeButton!=null)negativeButton.setText(negativeStr);
			if (negativeButton!=null)negativeButton.setOnClickListener(deflistener);
			List<TextView>list_apps=new LinkedList<>();
			lay_apps= (LinearLayout) msgDialog.findViewById(R.id.lay_apps);
			lay_apps.setOrientation(LinearLayout.VERTICAL);
			// Buttons collect in list_apps and move into a new horizontal row when three are held
			// or the last app is reached, so five apps give a row of three and a row of two.
			for (int i=0;i<apps.size();i++){
				AppInfo app=apps.get(i);
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(15,0,15,0);
				lp.gravity= Gravity.CENTER;
				lp.weight=1;
				TextView tv=new TextView(context);
				tv.setCompoundDrawablesWithIntrinsicBounds(null,app.getIcon(),null,null);
				tv.setText(app.getName());
				tv.setTextAppearance(context, R.style.text_small_dark);
				tv.setLayoutParams(lp);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setMaxEms(6);
				// The package name stored in the tag is what applistener switches on.
				tv.setTag(app.getPackageName());
				tv.setOnClickListener(applistener);
				list_apps.add(tv);
				if (list_apps.size()==3||i==apps.size()-1){
					LinearLayout.LayoutParams lp_add=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp_add.setMargins(0,30,0,0);
					lp_add.gravity=Gravity.CENTER;
					lp_add.weight=1;
					LinearLayout ll_add=new LinearLayout(context);
					ll_add.setOrientation(LinearLayout.HORIZONTAL);
					ll_add.setGravity(Gravity.CENTER_HORIZONTAL);
					ll_add.setLayoutParams(lp_add);
					for (TextView tv_:list_apps){
						ll_add.addView(tv_);
					}
					lay_apps.addView(ll_add);
					list_apps.clear();
				}
			}
		}else{
			msgDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_native_default , null);
			title = msgDialog.findViewById(R.id.title);
			positiveButton = msgDialog.findViewById(R.id.positiveButton);
			negativeButton = msgDialog.findViewById(R.id.negativeButton);
			if (title!=null)title.setText(msg_default);
			if (positiveButton!=null)positiveButton.setText(positiveStr);
			if (negativeButton!=null)negativeButton.setText(negativeStr);
			if (positiveButton!=null)positiveButton.setOnClickListener(weblistener);
			if (negativeButton!=null)negativeButton.setOnClickListener(deflistener);

		}
		// Calls the superclass directly because this class's own setContentView overrides do
		// nothing.
		super.setContentView(msgDialog);
	}
	private View.OnClickListener applistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String tag= (String) v.getTag();
			// Only the two listed package names start navigation, and any other tag just
			// dismisses. For the second package, the matching AppInfo is looked up in apps and
			// passed along.
			switch (tag){
				case "com.baidu.BaiduMap":
					APPUtil.startBaiduNavigation(context,loc_now,loc_end);
					break;
				case "com.autonavi.minimap":
					for (AppInfo app:apps){
						if (app.getPackageName().equals(tag)){
							APPUtil.startGaodeNavigation(context,app,loc_now,loc_end);
						}
					}
					break;
				default:
					break;
			}
			dismiss();
		}
	};

private View.OnClickListener weblistener=new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		// The start and end points are built from the two locations' latitude and longitude and
		// labeled with fixed names.
		NaviParaOption naviParaOption =	new NaviParaOption()
				.startPoint(new LatLng(loc_now.getLat(), loc_now.getLng())).startName("起点")
				.endPoint(new LatLng(loc_end.getLat(), loc_end.getLng())).endName("终点");
		// 使用Web Navigation功能时需要设置此属性
		BaiduMapNavigation.setSupportWebNavi(true);
		// A failure to open web navigation is only printed, and the dialog is dismissed either
		// way.
		try {
			BaiduMapNavigation.openWebBaiduMapNavi(naviParaOption,
					context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismiss();
	}
};
	@Override
	public void setContentView(View view) {

	}

	@Override
	public void setContentView(int layoutResID) {

	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

	}

	public View getEditText() {

		return editText;
	}

	/**
	 * Replaces the default dismiss listener, so the given listener has to dismiss the dialog
	 * itself if the dialog should close.
	 */
	public void setOnNegativeListener(View.OnClickListener listener){
		negativeButton.setOnClickListener(listener);
	}
	@Override
	public void show() {
		super.show();

		DisplayMetrics dm = new DisplayMetrics();

		WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		m.getDefaultDisplay().getMetrics(dm);
		// Applied after super.show() on each call; for example, a display 1080 pixels wide gives a
		// dialog 918 pixels wide.
		params.width = (int) (dm.widthPixels * 0.85);
		window.setAttributes(params);


	}
}
