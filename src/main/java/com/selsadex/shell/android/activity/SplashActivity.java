/*
 * Shows a swipeable splash pager with a row of dots. The pages come from downloaded images in the
 * intent's images Bundle or, when count is 0 or missing, from three built-in drawables. The
 * pageViews list is filled first and then feeds both the pager adapter and the dots. Selecting a
 * page repaints the dots and shows the entry button only on the last page; either button opens
 * MainActivity and finishes this screen.
 */
package com.selsadex.shell.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsadex.kclx.android.DefaultPageAdapter;
import com.selsadex.kclx.android.ManagedActivity;
import com.selsadex.project.sdds.android.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends ManagedActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private ImageButton btnSkip;
	private ImageButton btnEntry;

	private ImageView[] smallPoints;

	private int imageCount;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		hideTitleBar();

		setContentView(R.layout.splash);
		//跳过按钮
        btnSkip = findViewById(R.id.splashSkipButton);
		// Padding values are in pixels, so the spacing differs across screen densities.
		btnSkip.setPadding(0,35,50,0);
        btnSkip.setOnClickListener(this);

        //立即体验，进入首页
        btnEntry = findViewById(R.id.splashEntryButton);
		btnEntry.setPadding(0,0,0,80);
        btnEntry.setOnClickListener(this);

		// The launching intent must carry an images Bundle extra, since bundle is dereferenced
		// right away.
		Bundle bundle = getIntent().getBundleExtra("images");
		int count;
		// getInt yields 0 when count is absent, so a partial download falls back to the built-in
		// pages; with count 3, keys image0 to image2 are decoded.
		if(( count = bundle.getInt("count")) == 0) {
			int[] imageIds = new int[] { R.drawable.splash1, R.drawable.splash2, R.drawable.splash1};
			addImagePages(imageIds);
			// imageCount is 3 here, matching the three pages and the three dots.
			imageCount = imageIds.length;
		} else {
			imageCount = count;
			for(int i=0;i<count;i++) {
				// Each key from "image0" to "image{count-1}" must hold bytes, or imageBytes.length fails.
				byte[] imageBytes = bundle.getByteArray("image" + i);
				Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
				addImagePage(i, bitmap);
			}
		}
		// pageViews must be filled before the adapter and the dots are built, because both read it.
		initViewPager();
		initSmallPoints(pageViews);
    }

	//初始化viewpager广告图
	private void initViewPager() {
		ViewPager viewPager = findViewById(R.id.splashViewPager);
		viewPager.setAdapter(new DefaultPageAdapter(pageViews));
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Field initializers run before onCreate, so this list exists even though it is declared after
	 * its first use.
	 */
	private List<View> pageViews = new ArrayList<View>();

	private void addImagePages(int[] imageIds) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < imageIds.length; i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(param);
			img.setBackgroundResource(imageIds[i]);
			this.pageViews.add(img);
		}
	}

	private void addImagePage(int index, Bitmap bitmap) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
			ImageView img = new ImageView(this);
			img.setLayoutParams(param);
			img.setImageBitmap(bitmap);
			this.pageViews.add(img);
	}

	//初始化点
	private void initSmallPoints(final List<View> pages) {

		ViewGroup pointGroup = findViewById(R.id.splashSmallPoint);
		// There is one dot per page; dot 0 starts with the selected image small_button1 and the
		// rest with small_button2.
		smallPoints = new ImageView[pages.size()];
		for (int i = 0; i < pages.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
			smallPoints[i] = imageView;
			int imageResId = (i == 0) ? R.drawable.small_button1 : R.drawable.small_button2;
			smallPoints[i].setBackgroundResource(imageResId);
			pointGroup.addView(smallPoints[i]);
		}
	}

	//监听滚动事件
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// imageCount must equal the number of dots, since it bounds the smallPoints index.
		for (int i = 0; i < imageCount; i++) {
			int imageResId = (i == position) ? R.drawable.small_button1
					: R.drawable.small_button2;
			smallPoints[i].setBackgroundResource(imageResId);
		}
		// With imageCount 3, only position 2 makes the entry button visible; every other page
		// hides it with GONE.
		int buttonVisibility = (position == (imageCount - 1)) ? View.VISIBLE : View.GONE;
		btnEntry.setVisibility(buttonVisibility);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
		this.finish();
	}
	
}
