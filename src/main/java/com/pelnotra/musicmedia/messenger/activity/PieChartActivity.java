/*
 * Draws a donut chart of each tracked app's share of opens, taken from AppManager.cachedApps,
 * which MessangerActivity.loadUsageList fills, and lists every cached app in a horizontal strip.
 * The back button just finishes, which returns to the caller's request-123 handler.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.pelnotra.musicmedia.messenger.R;
import com.pelnotra.musicmedia.messenger.ui.HorizontalListView;

import app.model.AppInfo;
import util.AdLoader;
import app.util.AppManager;

import java.util.ArrayList;
import java.util.List;

public class PieChartActivity extends AppCompatActivity {
    private ImageView pinBackButton;
    private Context context = null;
    AdLoader adLoader = null;
    ArrayList<AppInfo> appUsages = null;
    private HorizontalListView usageList = null;
    PieChart pieChart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_chart);
        this.context = this;
        usageList = findViewById(R.id.list);
        appUsages = new ArrayList<AppInfo>();
        pieChart = findViewById(R.id.pie_chart);
        pinBackButton = findViewById(R.id.pin_back);

        {

            // Slices are drawn as a percent of the sum of all entries, so the chart rescales the
            // stored rounded shares to total 100 even where they add up to 99 or 101.
            pieChart.setUsePercentValues(true);
            Description description = pieChart.getDescription();
            description.setEnabled(false);
            pieChart.setExtraOffsets(5f, 10f, 5f, 0f);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.setTransparentCircleRadius(61f);
            pieChart.getLegend().setEnabled(false);
            List<PieEntry> entries = new ArrayList<PieEntry>();

            // Looks up keys "0" to size-1, relying on the consecutive keys that loadUsageList
            // writes. Every cached app goes into the list strip, but only apps with a nonzero
            // share get a slice, so the chart has no empty slices.
            for (int i = 0; i < AppManager.cachedApps.size(); i++) {

                AppInfo appItem = AppManager.cachedApps.get("" + i);
                appUsages.add(appItem);

                if(appItem.getPercentage()!=0)
                {

                    entries.add(new PieEntry(appItem.getPercentage(), appItem.getAppName()));
                }
            }
            // Animates the reveal along the vertical axis over 1000 ms with an ease-in-out cubic
            // curve.
            pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(5f);
            dataSet.setSelectionShift(15f);
            dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.BLACK);
            pieChart.setEntryLabelColor(Color.parseColor("#185416"));
            pieChart.setData(data);

            AppPieAdapter appAdapter = new AppPieAdapter(appUsages, context);
            usageList.setAdapter(appAdapter);

        }

        adLoader = AdLoader.getInstance(this);
        adLoader.load();
        pinBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PieChartActivity.this.finish();
            }
        });

    }

}
