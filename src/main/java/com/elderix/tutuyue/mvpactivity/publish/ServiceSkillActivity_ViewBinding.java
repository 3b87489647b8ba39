/*
 * Finds the activity's RecyclerView by id and stores it in the field; unbind clears it again. The
 * one-argument constructor searches the window's decor view. unbind may run only once, because it
 * drops the target and a second call throws IllegalStateException.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class ServiceSkillActivity_ViewBinding implements Unbinder {

    private ServiceSkillActivity target;

    @UiThread
    public ServiceSkillActivity_ViewBinding(ServiceSkillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSkillActivity_ViewBinding(ServiceSkillActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_skill_type, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceSkillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
