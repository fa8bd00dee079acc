/*
 * Builds the app's main screen: an activity group whose tab host shows six tabs, each running its
 * own activity (search, word list, spoken phrases, kana chart, beginner guide, settings) through
 * the group's local activity manager. Tabs are created, labelled with text and icon, given an
 * intent and added in a fixed order, and that order sets each tab's index. updateTabStyle restyles
 * every tab label once after the tabs exist and again on every tab change, so the selected label
 * is black and the rest dark gray. Below the tabs a 320x50 ad view is put into a layout container,
 * and an app update check is started.
 */
package com.talderio.cn2jp;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.DomobUpdater;

public class MainControllerScreen extends ActivityGroup {
	private TabHost tabHost;
	private TabSpec search_buttonTabSpec;
	private TabSpec wordlist_buttonTabSpec;
	private TabSpec rss_buttonTabSpec;
	private TabSpec gojuon_buttonTabSpec;
	private TabSpec info_buttonTabSpec;
	private TabSpec setting_buttonTabSpec;
	DomobAdView mAdview320x50;
	RelativeLayout mAdContainer;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_controller_page);
        // 获取tabHost对象
        tabHost = (TabHost) findViewById(R.id.customer_tabhost);
        //创建tabHost,此处传递的是LocalActivityManager对象
        tabHost.setup(this.getLocalActivityManager()); 
        // 添加TabHost的选项卡 
        search_buttonTabSpec = tabHost.newTabSpec("tid1");
        wordlist_buttonTabSpec = tabHost.newTabSpec("tid2");
        rss_buttonTabSpec = tabHost.newTabSpec("tid4");
        gojuon_buttonTabSpec = tabHost.newTabSpec("tid5");
        info_buttonTabSpec = tabHost.newTabSpec("tid6");
        setting_buttonTabSpec = tabHost.newTabSpec("tid7");

        // 设置tabs的标题和图标

		search_buttonTabSpec.setIndicator("搜索",
				getResources().getDrawable(R.drawable.home_button));
        wordlist_buttonTabSpec.setIndicator("管理",
        		getResources().getDrawable(R.drawable.wordlist_button));
        rss_buttonTabSpec.setIndicator("口语",
        		getResources().getDrawable(R.drawable.rss_button));
        gojuon_buttonTabSpec.setIndicator("五十音",
        		getResources().getDrawable(R.drawable.gojuon_button));
        info_buttonTabSpec.setIndicator("入门",
        		getResources().getDrawable(R.drawable.info_button));
        setting_buttonTabSpec.setIndicator("更多",
        		getResources().getDrawable(R.drawable.setting_button));
        
        // 设置tabs的内容(设置内容就是指某个tab标签被选中时，你用什么内容来填充整个tabhost) 
        search_buttonTabSpec.setContent(
        		new Intent(this, SearchScreen.class));
        wordlist_buttonTabSpec.setContent(
        		new Intent(this, NewWordsNote.class));
        rss_buttonTabSpec.setContent(
        		new Intent(this, LearningInformationScreen.class));
        gojuon_buttonTabSpec.setContent(
        		new Intent(this,GoJuonScreen.class));
        info_buttonTabSpec.setContent(
        		new Intent(this,InformationScreen.class));
        setting_buttonTabSpec.setContent(
        		new Intent(this,SettingScreen.class));
        // 添加选项卡到tabHost中
        tabHost.addTab(search_buttonTabSpec);
        tabHost.addTab(wordlist_buttonTabSpec);
        tabHost.addTab(rss_buttonTabSpec);
        tabHost.addTab(gojuon_buttonTabSpec);
        tabHost.addTab(info_buttonTabSpec);
        tabHost.addTab(setting_buttonTabSpec);
        // 设置每个tab的按钮样式
        updateTabStyle(tabHost);
        // 为tabhost标签切换设置监听事件
        tabHost.setOnTabChangedListener(new OnTabChangeListener(){
        	// 事件处理
            public void onTabChanged(String tabId) {
            	// 当选中某个选卡夹的时候都要重置全部样式
            	updateTabStyle(tabHost);
            }
        });   
        
        // The layout's ad container; the ad view made below is added to it only after its listener
        // is set.
        mAdContainer = (RelativeLayout)findViewById(R.id.adcontainer);
    	// 参数顺序：上下文Context,应用发布ID，应用访问密钥，广告大小。
    	mAdview320x50 = new DomobAdView(this, "YOUR_PUBLISHER_ID", "YOUR_ACCESS_KEY", "320x50");
    	mAdview320x50.setKeyword("dictionary");
    	mAdview320x50
    	.setAdEventListener(new DomobAdEventListener() {
    		@Override
    		public void onDomobAdReturned(DomobAdView adView) {
    			// 广告返回
    		}

    		@Override
    		public void onDomobAdOverlayPresented(DomobAdView adView) {
    			// 广告被展示
    		}

    		@Override
    		public void onDomobAdOverlayDismissed(DomobAdView adView) {
    			// 广告被取消
    		}

    		@Override
    		public void onDomobAdClicked(DomobAdView arg0) {
    			// 广告被点击
    		}

    		@Override
    		public void onDomobAdFailed(DomobAdView arg0,
    				DomobAdManager.ErrorCode arg1) {
    			// 广播请求失败
    		}

    		@Override
    		public void onDomobLeaveApplication(DomobAdView arg0) {
    			// 离开应用程序
    		}

    		@Override
    		public Context onDomobAdRequiresCurrentContext() {
    			// The ad view uses the activity group itself as its current context.
    			return MainControllerScreen.this; // Return your current Activity
    		}
    	});
    	mAdContainer.addView(mAdview320x50);

    	// 检查应用更新
    	DomobUpdater.checkUpdate(this, "YOUR_PUBLISHER_ID");
    	
    }

    /**
     * 更新tabhost每个标签的样式，被选中的标签，以及未被选定的标签样式是不同的
     * @param mTabHost
     */
	private void updateTabStyle(TabHost mTabHost){
		// 获取标签总数
		final TabWidget tabWidget = mTabHost.getTabWidget(); 
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			/**
			 * 每次更新样式都全部刷新
			 */
			// 更新未被选中的分类样式
			RelativeLayout view=(RelativeLayout) mTabHost.getTabWidget().getChildAt(i);// 获取每个Tab按钮 
			final TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(
					android.R.id.title);// 取到tab标签的textview
			tv.setTextSize(12);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv.setLayoutParams(params);
			tv.setGravity(Gravity.CENTER);
			// 点中的Tab样式 
			if (mTabHost.getCurrentTab() == i) {
				view.setBackgroundResource(R.drawable.empty_background);// 选中后标签的背景
				tv.setTextColor(this.getResources().getColorStateList(android.R.color.black));// 文字颜色
			} else {
				view.setBackgroundResource(R.drawable.empty_background);// 标签的背景
				tv.setTextColor(this.getResources().getColorStateList(
									android.R.color.darker_gray)// 文字颜色
								);
			}
		}
	}
	
	
}
