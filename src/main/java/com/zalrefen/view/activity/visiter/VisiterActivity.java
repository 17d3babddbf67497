/*
 * Shows visitor records for one day: a date bar whose text is sent as the query, arrows that step
 * the day back or forward, a date picker, four count totals, and a list whose rows open a
 * per-visitor browse screen. The Calendar cl, the year/month/day fields and the tvDate text
 * together hold the selected day. Each date change updates all three, shows the loading indicator
 * and asks the presenter again. The presenter answers through updataListView or questFails, and
 * both of those hide the indicator.
 */
package com.zalrefen.view.activity.visiter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrefen.R;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.view.activity.BaseActivity;
import com.zalrefen.view.activity.browse.BrowseDataActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VisiterActivity extends BaseActivity implements
		VisiterView {

	@BindView(R.id.lv_visiter)
	ListView lvVisiter;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.ll_seletDate)
	LinearLayout llSeletDate;
	@BindView(R.id.iv_ago)
	ImageView ivAgo;
	@BindView(R.id.iv_after)
	ImageView ivAfter;
	@BindView(R.id.tv_wdVisti)
	TextView tvWdVisti;
	@BindView(R.id.tv_newVisit)
	TextView tvNewVisit;
	@BindView(R.id.tv_secdVisit)
	TextView tvSecdVisit;
	@BindView(R.id.tv_mothVisit)
	TextView tvMothVisit;
	@BindView(R.id.tv_empty)
	TextView tv_empty;

	private VisiterPresenter presenter;
	/**
	 * Holds the selected day. The arrow buttons shift it and read it back, so it must always match
	 * the shown date.
	 */
	private Calendar cl;
	private int year;
	/**
	 * month is 1-based here (Calendar.MONTH + 1), unlike cl and the date picker, which both take
	 * 0-based months.
	 */
	private int month;
	private int day;
	/**
	 * Never changed in this class, so every request asks for page 0.
	 */
	private int page = 0;
	/**
	 * Backing list shared with lvAdapter. It is refilled in place so the adapter keeps seeing the
	 * same list object.
	 */
	private List<VisiterBean.DataBean.ArrayListBean> allList;
	private VisiterLvAdapter lvAdapter;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_visiter;
	}

	@Override
	protected void initTitle() {
		headTitle.setText("访客数据");

	}

	@Override
	protected void initPrenser() {
		presenter = PresenterFactory.createPresenter(VisiterPresenter.class);
		presenter.setpContext(this);
		presenter.setVisiterView(this);
		// The query date is read from tvDate, so tvDate must already hold a date when this runs.
		presenter.getDataList(page,tvDate.getText().toString());

	}

	@Override
	protected void initView() {
		showLoading("正在加载中...");
	}

	@Override
	public void initData() {
		cl = Calendar.getInstance();
		year = cl.get(Calendar.YEAR);
		month = cl.get(Calendar.MONTH) + 1;
		day = cl.get(Calendar.DAY_OF_MONTH);
		cl.set(year, month-1, day);

        Log.i("VisiterActivity","day: "+day);

		// The text is not zero-padded: month 3 and day 5 give year-3-5, and this exact string is
		// the date sent to the server.
		tvDate.setText(year+"-"+month+"-"+day);

		allList = new ArrayList<>();
		lvAdapter = new VisiterLvAdapter(allList);
		lvVisiter.setAdapter(lvAdapter);
		lvVisiter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(VisiterActivity.this,BrowseDataActivity.class);
				// position indexes allList, which holds the rows of the last non-empty response.
				Log.i("WXOPENID","WXOPENID: "+allList.get(position).getWeiXinUserOpenId());

				intent.putExtra("WXOPENID",allList.get(position).getWeiXinUserOpenId());
				intent.putExtra("TYPE","2");
				startActivity(intent);
			}
		});

	}




	@OnClick({ R.id.ll_seletDate, R.id.fl_ago,R.id.fl_after})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_seletDate:
			seletDate();
			break;
		case R.id.fl_ago:
			// Calendar is lenient by default, so day 0 rolls back: on the 1st of a month, 1 - 1 =
			// 0 becomes the last day of the previous month.
			int day_ = cl.get(Calendar.DAY_OF_MONTH);
			cl.set(Calendar.DAY_OF_MONTH, day_-1);
			getDate();
			break;
		case R.id.fl_after:
			// Likewise, day 32 in a 31-day month becomes the 1st of the next month, and stepping
			// past December carries into the next year.
			int day = cl.get(Calendar.DAY_OF_MONTH);
            cl.set(Calendar.DAY_OF_MONTH, day+1);
			getDate();
			break;
		}
	}

	private void seletDate() {
		// The picker opens on the current selection. The dialog takes a 0-based month, hence
		// month-1.
		new DatePickerDialog(VisiterActivity.this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {
						VisiterActivity.this.year = year;
						VisiterActivity.this.month = monthOfYear + 1;
						VisiterActivity.this.day = dayOfMonth;
						tvDate.setText(VisiterActivity.this.year + "-"
								+ VisiterActivity.this.month
								+ "-"
								+ VisiterActivity.this.day);
                        // Keeps cl in step with the picked day so the arrows move from it.
                        cl.set(VisiterActivity.this.year,
                                VisiterActivity.this.month-1,
                                VisiterActivity.this.day);

						tvDate.setText(year
								+ "-"
								+ VisiterActivity.this.month
								+ "-"
								+ VisiterActivity.this.day);

						showLoading("正在加载中...");
						presenter.getDataList(page,tvDate.getText().toString());
					}
				}, year, month-1, day).show();
	}

	/**
	 * Copies cl back into the fields and the text after an arrow step, then reloads for that date.
	 */
	private void getDate() {
		year = cl.get(Calendar.YEAR);
		month = cl.get(Calendar.MONTH) + 1;
		day = cl.get(Calendar.DAY_OF_MONTH);
		tvDate.setText(year + "-" + month + "-" + day);
		showLoading("正在加载中...");
		presenter.getDataList(page,tvDate.getText().toString());

	}

	@Override
	public void updataListView(VisiterBean.DataBean dataBean) {

		tvWdVisti.setText(String.valueOf(dataBean.getWeiDianCount()));
		tvNewVisit.setText(String.valueOf(dataBean.getNewHouseCount()));
		tvSecdVisit.setText(String.valueOf(dataBean.getSecondHouseCount()));
		tvMothVisit.setText(String.valueOf(dataBean.getRentHouse()));
		// On an empty day only visibility changes. allList keeps the previous rows, hidden along
		// with the ListView.
		if (dataBean.getArrayList().size()==0){
			tv_empty.setVisibility(View.VISIBLE);
			tv_empty.setText("暂无访客数据");
			lvVisiter.setVisibility(View.GONE);
		}else{
			tv_empty.setVisibility(View.GONE);
			lvVisiter.setVisibility(View.VISIBLE);
			// Cleared before adding so the rows for different days don't pile up.
			allList.clear();
			allList.addAll(dataBean.getArrayList());
			lvAdapter.notifyDataSetChanged();
		}

		hideLoading();
	}

	@Override
	public void questFails() {
		// Only hides the loading indicator. The date, counts and list keep whatever they showed
		// before.
		hideLoading();
	}


}
