/*
 * Loads the city names from a string array resource into a master list, shows a filtered copy in a
 * ListView, and narrows that copy as the search text changes. initView fills both lists and binds
 * the adapter, and initListener hooks the list tap and the search box. A tap sends the chosen name
 * back to the caller and closes the screen. No presenter is used.
 */
package com.elderix.tutuyue.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市：列出城市（可按名称搜索），选中后以 resultCode 2 返回，城市名在 "picked_city"
 */
public class CityPickerActivity extends BaseActivity {
    public static final int RESULT_PICKED = 2;
    public static final String KEY_PICKED_CITY = "picked_city";

    @BindView(R.id.et_search_city)
    EditText etSearch;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.tv_no_city)
    TextView tvNoCity;

    /**
     * allCities is not changed after initView; shownCities is the list the adapter holds, so it is
     * changed in place and followed by notifyDataSetChanged.
     */
    private final List<String> allCities = new ArrayList<>();
    private final List<String> shownCities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        allCities.addAll(Arrays.asList(getResources().getStringArray(R.array.city_list)));
        shownCities.addAll(allCities);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shownCities);
        lvCity.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shownCities, the filtered list, not allCities; after a search,
                // position 0 is the first matching city.
                pick(shownCities.get(position));
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone count as empty and bring back the full
                // list.
                filter(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void filter(String key) {
        shownCities.clear();
        if (TextUtils.isEmpty(key)) {
            shownCities.addAll(allCities);
        } else {
            for (String city : allCities) {
                // contains is a case-sensitive substring match anywhere in the name.
                if (city.contains(key)) {
                    shownCities.add(city);
                }
            }
        }
        adapter.notifyDataSetChanged();
        tvNoCity.setVisibility(shownCities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void pick(String city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        // The result code is 2, not RESULT_OK, so the caller has to compare against RESULT_PICKED.
        setResult(RESULT_PICKED, data);
        finish();
    }
}
