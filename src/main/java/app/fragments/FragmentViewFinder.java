/*
 * Looks up child views inside the fragment's view held in h0: z reports whether that view exists,
 * and y searches it by id.
 */
package app.fragments;

import android.view.View;

import com.google.android.gms.internal.measurement.u1_2;

/**
 * FragmentViewFinder类用于在Fragment中查找视图的工具类。
 * 继承自u1_2类，提供根据视图ID查找子视图的功能。
 */
public final class FragmentViewFinder extends u1_2 {
    public final Fragment fragment;

    /**
     * 构造一个FragmentViewFinder实例。
     *
     * @param fragment 要查找视图的Fragment
     */
    public FragmentViewFinder(Fragment fragment) {
        super(12);
        this.fragment = fragment;
    }

    /**
     * 检查Fragment是否有视图。
     *
     * @return 如果Fragment有视图则返回true，否则返回false
     */
    @Override
    public final boolean z() {
        return fragment.h0 != null;
    }

    /**
     * 根据视图ID查找子视图。
     *
     * @param id 视图ID
     * @return 找到的子视图，若未找到则返回null
     */
    @Override
    public final View y(int id) {
        if (fragment.h0 != null) {
            return fragment.h0.findViewById(id);
        }
        // Without a view, y throws instead of returning null, so callers can check z first to
        // avoid this exception. A null from y only comes from findViewById when no child has the
        // id.
        throw new IllegalStateException("Fragment " + fragment + " does not have a view");
    }
}
