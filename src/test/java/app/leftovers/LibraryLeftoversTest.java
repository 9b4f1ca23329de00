package app.leftovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.functional.Supplier;
import app.functional.Suppliers;
import app.metrics.MemoryCollector;
import app.readings.MemoryReading;
import app.scheduling.DefaultScheduler;
import app.tracing.TracingComponentRegistrar;
import app.util.TimeReference;
import core.VoiceSearchHelper;
import customtabs.ipc.CustomTabsCallbackInterface;
import customtabs.ipc.PostMessageServiceStub;
import data.DataValue;
import exceptions.ParseException;
import tasks.await.TaskAwaitSupport;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class LibraryLeftoversTest {

    @Test
    public void memoizedSupplierAsksItsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        // The counter shows how many times the delegate actually ran.
        Supplier<Integer> memo = Suppliers.memoize(() -> calls.incrementAndGet());
        assertEquals(Integer.valueOf(1), memo.get());
        assertEquals(Integer.valueOf(1), memo.get());
        assertEquals(1, calls.get());
        // Memoizing an already memoized supplier returns that same supplier rather than wrapping
        // it again.
        assertSame(memo, Suppliers.memoize(memo));
    }

    /** A parser that reads a few bytes, then answers what it was given. */
    private static ImageHeaderParser parser(int orientation, ImageHeaderParser.ImageType type) {
        // Each stream method consumes three bytes, so the assertions can show whether the stream
        // is rewound between parsers.
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws java.io.IOException {
                is.read(new byte[3]);
                return type;
            }

            public ImageType getType(ByteBuffer byteBuffer) {
                return type;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws java.io.IOException {
                is.read(new byte[3]);
                return orientation;
            }

            public int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) {
                return orientation;
            }
        };
    }

    @Test
    public void headerParsersAreAskedInTurnFromTheSameStart() throws Exception {
        ArrayPool pool = new LruArrayPool();
        List<ImageHeaderParser> parsers = Arrays.asList(parser(-1, ImageHeaderParser.ImageType.UNKNOWN), parser(6, ImageHeaderParser.ImageType.PNG));
        InputStream in = new ByteArrayInputStream(new byte[] {1, 2, 3, 4});
        // The first parser's -1 makes the second one be asked, and the second parser still reads
        // from byte 1.
        assertEquals(6, com.bumptech.glide.load.a_2.a(parsers, in, pool));
        // After parsing, the stream is back at its start.
        assertEquals(1, in.read());
        assertEquals(ImageHeaderParser.ImageType.PNG, com.bumptech.glide.load.a_2.b(parsers, new ByteArrayInputStream(new byte[4]), pool));
        // With no parsers the answer is -1, and the null stream is never touched.
        assertEquals(-1, com.bumptech.glide.load.a_2.a(Collections.<ImageHeaderParser>emptyList(), null, pool));
    }

    @Test
    public void memorySampleHasTheSessionTimeAndHeapInKilobytes() {
        MemoryCollector collector = new MemoryCollector();
        // With no session there is no sample.
        assertNull(collector.buildSample(null));
        TimeReference session = new TimeReference();
        MemoryReading reading = collector.buildSample(session);
        assertTrue(reading.timestamp >= session.startTime);
        Runtime runtime = Runtime.getRuntime();
        // memoryUsed is in kilobytes, so it can be at most the total heap divided by 1024.
        assertTrue(reading.memoryUsed > 0 && reading.memoryUsed <= runtime.totalMemory() / 1024);
    }

    @Test
    public void schedulingPersistsThroughTheBackendOrReportsAMissingOne() {
        List<Object> persisted = new ArrayList<>();
        // The backend hands back this fixed context so the assertion can tell it was persisted
        // instead of the one passed in.
        j5.n_2 decorated = new j5.n_2() {};
        k5.l_2 backend = context -> decorated;
        // Runnable::run runs the work inline, so results are in place when schedule returns, and
        // only the name "cct" resolves to a backend.
        DefaultScheduler scheduler = new DefaultScheduler(Runnable::run, name -> name.equals("cct") ? backend : null,
                (event, attempt) -> persisted.add("state" + attempt),
                new r5.d_2() {
                    public void J(j5.r_2 event, j5.n_2 context) {
                        persisted.add(context);
                    }

                    public int b() {
                        return 0;
                    }
                },
                new s5.b_2() {
                    // Runs the guarded section directly.
                    public <T> T c(a_2<T> section) {
                        return section.d();
                    }
                });
        Exception[] result = new Exception[1];
        scheduler.schedule(new j5.r_2() {
            public String b() {
                return "cct";
            }
        }, new j5.n_2() {}, error -> result[0] = error);
        assertNull(result[0]);
        // The decorated context is persisted first, then the state callback runs with attempt 1.
        assertEquals(Arrays.asList(decorated, "state1"), persisted);
        scheduler.schedule(new j5.r_2() {
            public String b() {
                return "none";
            }
        }, new j5.n_2() {}, error -> result[0] = error);
        // An unknown backend name arrives through the callback as an IllegalArgumentException
        // instead of being thrown.
        assertTrue(result[0] instanceof IllegalArgumentException);
    }

    @Test
    public void tracingWrapsOnlyNamedComponentsAndKeepsTheirFactories() {
        // Only a component with a name gets wrapped.
        z7.a_2<String> named = new z7.a_2<>("fire-x", null, null, 0, 0, container -> "made", null);
        z7.a_2<String> unnamed = new z7.a_2<>(null, null, null, 0, 0, container -> "other", null);
        List<z7.a_2<?>> out = new TracingComponentRegistrar().a(() -> Arrays.<z7.a_2<?>>asList(named, unnamed));
        assertEquals("fire-x", out.get(0).a);
        assertTrue(out.get(0) != named);
        // The wrapper is a new object, but its factory still yields the original's result.
        assertEquals("made", out.get(0).f.a(null));
        assertSame(unnamed, out.get(1));
    }

    @Test
    public void voiceSearchScaleRoundsTheProductAndRefusesText() throws Exception {
        // 2.4 × 2 = 4.8, which rounds to 5.
        assertEquals(5, VoiceSearchHelper.defaultInstance.scale(new DataValue("2.4"), 2f));
        try {
            // Text that is not a number raises ParseException.
            VoiceSearchHelper.defaultInstance.scale(new DataValue("abc"), 2f);
            fail();
        } catch (ParseException expected) {
        }
    }

    @Test
    public void awaitingAFinishedTaskGivesItsResultOrThrowsItsFailure() {
        // Both tasks are already finished, so awaiting does not block.
        assertEquals("done", TaskAwaitSupport.awaitResult(Tasks.forResult("done"), null));
        try {
            // The task's failure is rethrown with its own type.
            TaskAwaitSupport.awaitResult(Tasks.forException(new IllegalStateException("bad")), null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void interstitialLoadEndsInItsFailureCallbackWithNoFill() {
        List<Object> failures = new ArrayList<>();
        x5.InterstitialAd.load(org.robolectric.RuntimeEnvironment.getApplication(), "unit", new v5.e_2(new v5.e_2.a_2()), new x5.InterstitialAd.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(v5.k_2 error) {
                failures.add(error);
            }
        });
        // The failure callback is posted to the main looper, so the looper must run before
        // counting.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, failures.size());
    }

    @Test
    public void postMessageTransactionReachesTheCallback() throws Exception {
        List<String> got = new ArrayList<>();
        CustomTabsCallbackInterface.CallbackStub callback = new CustomTabsCallbackInterface.CallbackStub() {
            public void postMessage(String message, Bundle extras) {
                got.add(message);
            }

            public void onMessageChannelReady(Bundle extras) {
                got.add("ready");
            }
        };
        PostMessageServiceStub service = new PostMessageServiceStub() {};
        Parcel data = Parcel.obtain();
        // The token must match the service descriptor, or the transaction is refused.
        data.writeInterfaceToken("android.support.customtabs.IPostMessageService");
        data.writeStrongBinder(callback);
        data.writeString("hello");
        // 0 marks the extras Bundle as absent.
        data.writeInt(0);
        // Rewind so the service reads from the token.
        data.setDataPosition(0);
        assertTrue(service.transact(3, data, Parcel.obtain(), 0));
        // The message read from the parcel reaches the callback written into it; "ready" must not
        // appear.
        assertEquals(Collections.singletonList("hello"), got);
    }
}
