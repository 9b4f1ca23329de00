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

/**
 * The five fields are typed Object. get() casts each one to a provider, while collectBaseInfo and
 * collectDiagnostics cast them to other types. An instance therefore supports only the methods
 * that match what it was built with, and any other call throws ClassCastException.
 */
public final class SchedulerFactory implements javax.inject.Provider {
    public Object executorProvider;
    public Object backendsProvider;
    public Object stateStoreProvider;
    public Object eventStoreProvider;
    public Object transactionRunnerProvider;

    public SchedulerFactory(Object executorProvider, Object executorProvider2, Object executorProvider3, Object executorProvider4, Object executorProvider5) {
        this.executorProvider = executorProvider;
        this.backendsProvider = executorProvider2;
        this.stateStoreProvider = executorProvider3;
        this.eventStoreProvider = executorProvider4;
        this.transactionRunnerProvider = executorProvider5;
    }

    public final Map collectDiagnostics() {
        Map collectBaseInfo = collectBaseInfo();
        qm1 qm1Var = (qm1) this.backendsProvider;
        Task b0_2Var = qm1Var.f;
        Objects.requireNonNull(qm1Var.d);
        ja2 ja2Var = om1.a;
        ja2 k = b0_2Var.isSuccessful() ? (ja2) b0_2Var.getResult() : ja2Var;
        Boolean b = ((gm1) this.executorProvider).b();
        // collectBaseInfo always returns a HashMap, so this cast holds.
        HashMap hashMap = (HashMap) collectBaseInfo;
        hashMap.put("gai", b);
        hashMap.put("did", k.k0());
        // dst is stored as c0() minus one.
        hashMap.put("dst", k.c0() - 1);
        hashMap.put("doo", k.l0());
        lb2 lb2Var = (lb2) this.transactionRunnerProvider;
        // nt is added only when the fifth field is non-null.
        if (lb2Var != null) {
            // Network type: 2 for VPN, 1 for Wi-Fi, 0 for cellular, -1 otherwise
            long j = -1;
            // Reads under the lb2 class lock. VPN is checked first, so VPN over Wi-Fi reports 2; a
            // null capabilities object keeps -1.
            synchronized (lb2.class) {
                NetworkCapabilities networkCapabilities = lb2Var.a;
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(4)) {
                        j = 2;
                    } else if (lb2Var.a.hasTransport(1)) {
                        j = 1;
                    } else if (lb2Var.a.hasTransport(0)) {
                        j = 0;
                    }
                }
            }
            hashMap.put("nt", j);
        }
        return collectBaseInfo;
    }

    public final Map collectBaseInfo() {
        ja2 ja2Var;
        HashMap hashMap = new HashMap();
        qm1 qm1Var = (qm1) this.backendsProvider;
        Task b0_2Var = qm1Var.g;
        Objects.requireNonNull(qm1Var.e);
        ja2 ja2Var2 = pm1.a;
        if (b0_2Var.isSuccessful()) {
            ja2Var = (ja2) b0_2Var.getResult();
        } else {
            ja2Var = ja2Var2;
        }
        hashMap.put("v", ((gm1) this.executorProvider).a());
        hashMap.put("gms", ((gm1) this.executorProvider).c());
        hashMap.put("int", ja2Var.j0());
        hashMap.put("up", ((zzmw) this.eventStoreProvider).a);
        // A fresh Throwable is stored under t and carries the call stack at the time of
        // collection.
        hashMap.put("t", new Throwable());
        return hashMap;
    }

    @Override
    public final Object get() {
        return new DefaultScheduler((Executor) ((javax.inject.Provider) this.executorProvider).get(), (k5.e_2) ((javax.inject.Provider) this.backendsProvider).get(), (w_2) ((javax.inject.Provider) this.stateStoreProvider).get(), (r5.d_2) ((javax.inject.Provider) this.eventStoreProvider).get(), (s5.b_2) ((javax.inject.Provider) this.transactionRunnerProvider).get());
    }
}
