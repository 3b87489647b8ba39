/*
 * Wires the three views of CityPickerActivity from the layout into its fields and clears them
 * again on unbind; the one-argument constructor binds against the window decor view.
 */
package com.elderix.tutuyue.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class CityPickerActivity_ViewBinding implements Unbinder {

    private CityPickerActivity target;

    @UiThread
    public CityPickerActivity_ViewBinding(CityPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is of another type, so the
        // layout has to hold all three.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearch'", EditText.class);
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
        target.tvNoCity = Utils.findRequiredViewAsType(source, R.id.tv_no_city, "field 'tvNoCity'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CityPickerActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.lvCity = null;
        target.tvNoCity = null;
    }
}
