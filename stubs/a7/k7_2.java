// Stand-in for Google Mobile Ads' merged runnables (play-services-ads, not served here); kind 3 reports init done.
package a7;

public final class k7_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public k7_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((a6.b_2) b).a();
                break;
        }
    }
}
