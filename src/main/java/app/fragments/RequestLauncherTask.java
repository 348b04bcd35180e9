package app.fragments;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fragment 请求注册任务，负责为 Fragment 注册结果请求。
 * 该类实现了 FragmentTask 的 run 方法，用于执行请求注册操作。
 */
public final class RequestLauncherTask extends FragmentTask {
    public final Fragment fragment;
    public final MultiCallback host;
    public final AtomicReference resultHolder;
    public final a.a_2 contract;
    public final f.b_2 launcher;

    /**
     * 构造一个 RequestLauncherTask 实例。
     *
     * @param fragment      发起请求的 Fragment
     * @param host          其 target 为提供注册表的 Fragment
     * @param resultHolder  用于存储注册结果的持有者
     * @param contract      用于定义请求的合同
     * @param launcher      用于接收结果的回调
     */
    public RequestLauncherTask(Fragment fragment, MultiCallback host, AtomicReference resultHolder, a.a_2 contract, f.b_2 launcher) {
        this.fragment = fragment;
        this.host = host;
        this.resultHolder = resultHolder;
        this.contract = contract;
        this.launcher = launcher;
    }

    /**
     * 执行请求注册操作。
     */
    @Override
    public final void run() {
        // 创建请求键
        String requestKey = "fragment_" + fragment.D + "_rq#" + fragment.v0.getAndIncrement();
        // 注册请求，优先使用宿主提供的注册表
        Fragment hostFragment = (Fragment) host.target;
        // The key above joins D with a per-fragment counter, e.g. D "abc" and counter 2 give
        // "fragment_abc_rq#2". getAndIncrement keeps keys distinct within one fragment.
        FragmentHostCallback hostCallback = hostFragment.U;
        // Uses the F.H registry of the host fragment's callback when it has one, otherwise the one
        // from L().
        f.h_2 request = (hostCallback != null ? hostCallback.F.H : hostFragment.L().H).d(requestKey, fragment, contract, launcher);
        // 保存注册结果
        resultHolder.set(request);
    }
}
