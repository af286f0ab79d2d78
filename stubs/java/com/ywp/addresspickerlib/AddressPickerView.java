// Stand-in for com.github.ywp0919:AddressPickerLib (AddressPickerView), written from this app's
// callers: picks province -> city -> area from the classpath file com/ywp/addresspickerlib/region.txt;
// the UI is built in code.
package com.ywp.addresspickerlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends RelativeLayout {

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String areaCode);
    }

    private static class Region {
        final String code;
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    private static final int COLOR_CURRENT = Color.parseColor("#FF4081");

    private final List<Region> provinces = new ArrayList<>();
    private final TextView[] tabs = new TextView[3];
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private int level; // 0 province, 1 city, 2 area
    private Region province;
    private Region city;
    private Region area;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRegions();
        buildViews(context);
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void buildViews(Context context) {
        setBackgroundColor(Color.WHITE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {"省", "市", "区"};
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setText(labels[i]);
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setOnClickListener(v -> {
                if (tabLevel == 0 || (tabLevel == 1 && province != null) || (tabLevel == 2 && city != null))
                    showLevel(tabLevel);
            });
            tabs[i] = tab;
            top.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (area != null && listener != null)
                listener.onSureClick(province.name + city.name + area.name, province.code, city.code, area.code);
        });
        top.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (level == 0) {
                province = provinces.get(position);
                city = null;
                area = null;
                showLevel(1);
            } else if (level == 1) {
                city = province.children.get(position);
                area = null;
                showLevel(2);
            } else {
                area = city.children.get(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        List<Region> regions = newLevel == 0 ? provinces : newLevel == 1 ? province.children : city.children;
        Region chosen = newLevel == 0 ? province : newLevel == 1 ? city : area;
        adapter.clear();
        for (Region r : regions)
            adapter.add(r.name);
        adapter.notifyDataSetChanged();
        listView.clearChoices();
        if (chosen != null)
            listView.setItemChecked(regions.indexOf(chosen), true);
        for (int i = 0; i < 3; i++)
            tabs[i].setTextColor(i == newLevel ? COLOR_CURRENT : Color.DKGRAY);
    }

    private void loadRegions() {
        InputStream in = getClass().getClassLoader().getResourceAsStream("com/ywp/addresspickerlib/region.txt");
        if (in == null)
            throw new IllegalStateException("com/ywp/addresspickerlib/region.txt not found on the classpath");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            Region lastProvince = null;
            Region lastCity = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] parts = line.split("\\s+", 2);
                Region region = new Region(parts[0], parts[1]);
                if (parts[0].endsWith("0000")) {
                    provinces.add(region);
                    lastProvince = region;
                } else if (parts[0].endsWith("00")) {
                    lastProvince.children.add(region);
                    lastCity = region;
                } else {
                    lastCity.children.add(region);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
