package app.fragments;

import android.os.Bundle;

/**
 * Fragment 状态恢复任务，负责从保存的 Bundle 中恢复 Fragment 的状态。
 * 该类实现了 FragmentTask 的 run 方法，用于执行状态恢复操作。
 */
public final class FragmentRestorer extends FragmentTask {
    public final Fragment fragment;

    /**
     * 构造一个 FragmentRestorer 实例。
     *
     * @param fragment 要恢复状态的 Fragment
     */
    public FragmentRestorer(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 执行 Fragment 的状态恢复操作。
     */
    @Override
    public final void run() {
        // 恢复状态前的准备工作
        ((G0.b_2) fragment.u0_2.A_3).a();
        androidx.lifecycle.g0_2.e(fragment);

        // 从保存的 Bundle 中恢复状态
        Bundle savedInstanceState = fragment.A != null ? fragment.A.getBundle("registryState") : null;
        // The nested "registryState" bundle is read only if a saved bundle exists; otherwise D()
        // receives null.
        fragment.u0_2.D(savedInstanceState);
    }
}
