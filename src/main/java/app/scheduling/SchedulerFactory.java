/*
 * Puts two roles on the same five untyped fields. get() treats each field as a
 * javax.inject.Provider and builds a new DefaultScheduler from their values. collectDiagnostics
 * and collectBaseInfo cast the fields to other concrete types and build a map of string keys.
 * Which role works depends on what the constructor was given, since a field of the wrong type
 * fails with ClassCastException.
 */
package app.scheduling;

import a7.gm1;
import a7.ja2;
import a7.lb2;
import a7.om1;
import a7.pm1;
import a7.qm1;

import android.net.NetworkCapabilities;

import com.google.android.gms.internal.ads.zzmw;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import q5.w_2;

public final class SchedulerFactory implements javax.inject.Provider {
    public Object executorProvider;
    public Object backendsProvider;
    public Object stateStoreProvider;
    public Object eventStoreProvider;
    public Object transactionRunnerProvider;

    public SchedulerFactory(Object executorProvider, Object backendsProvider, Object stateStoreProvider, Object eventStoreProvider, Object transactionRunnerProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.transactionRunnerProvider = transactionRunnerProvider;
    }

    /**
     * Extends collectBaseInfo's map with gai, did, dst and doo, plus nt when the fifth field is
     * not null.
     */
    public final Map collectDiagnostics() {
        Map collectBaseInfo = collectBaseInfo();
        qm1 backends = (qm1) this.backendsProvider;
        Task infoTask = backends.f;
        Objects.requireNonNull(backends.d);
        ja2 fallback = om1.a;
        // isSuccessful() is false for a task that is still running, failed or was cancelled, so
        // the fallback is used instead of waiting for a result.
        ja2 info = infoTask.isSuccessful() ? (ja2) infoTask.getResult() : fallback;
        Boolean gai = ((gm1) this.executorProvider).b();
        HashMap hashMap = (HashMap) collectBaseInfo;
        hashMap.put("gai", gai);
        hashMap.put("did", info.k0());
        // dst is stored as one less than c0(); e.g. 3 is stored as 2.
        hashMap.put("dst", info.c0() - 1);
        hashMap.put("doo", info.l0());
        lb2 network = (lb2) this.transactionRunnerProvider;
        if (network != null) {
            // Network type: 2 for VPN, 1 for Wi-Fi, 0 for cellular, -1 otherwise
            long networkType = -1;
            // Capabilities are read under the lb2 class lock. The first matching transport wins,
            // so a VPN running over Wi-Fi reports 2.
            synchronized (lb2.class) {
                NetworkCapabilities networkCapabilities = network.a;
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2;
                    } else if (network.a.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1;
                    } else if (network.a.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0;
                    }
                }
            }
            // Added even when capabilities are null, in which case it is -1.
            hashMap.put("nt", networkType);
        }
        return collectBaseInfo;
    }

    /**
     * Builds a new HashMap with v, gms, int, up and t; collectDiagnostics casts the result to
     * HashMap and adds to it.
     */
    public final Map collectBaseInfo() {
        ja2 info;
        HashMap hashMap = new HashMap();
        qm1 backends = (qm1) this.backendsProvider;
        Task infoTask = backends.g;
        Objects.requireNonNull(backends.e);
        ja2 fallback = pm1.a;
        if (infoTask.isSuccessful()) {
            info = (ja2) infoTask.getResult();
        } else {
            info = fallback;
        }
        hashMap.put("v", ((gm1) this.executorProvider).a());
        hashMap.put("gms", ((gm1) this.executorProvider).c());
        hashMap.put("int", info.j0());
        hashMap.put("up", ((zzmw) this.eventStoreProvider).a);
        // A new Throwable records the stack trace at the moment of the call.
        hashMap.put("t", new Throwable());
        return hashMap;
    }

    @Override
    public final Object get() {
        // Each call creates a new DefaultScheduler, taking each dependency from its provider in
        // constructor order.
        return new DefaultScheduler((Executor) ((javax.inject.Provider) this.executorProvider).get(), (k5.e_2) ((javax.inject.Provider) this.backendsProvider).get(), (w_2) ((javax.inject.Provider) this.stateStoreProvider).get(), (r5.d_2) ((javax.inject.Provider) this.eventStoreProvider).get(), (s5.b_2) ((javax.inject.Provider) this.transactionRunnerProvider).get());
    }
}
