/*
 * Exercises LinkClickListener in three ways. It loads rule files, laid out as a little-endian int
 * header length, a JSON header mapping names to dimensions and then little-endian floats, either
 * from disk or after downloading them into the rule directory. It rejects malformed files whole.
 * It also hands its other callbacks to the wrapped target. Static loader and alias state is reset
 * after each test.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import model.ModelStore;
import model.RuleModel;
import model.RuleRegistry.Rule;
import rules.RuleFileLoader;

@RunWith(RobolectricTestRunner.class)
public class LinkClickListenerTest {
    /**
     * Unique per run, so cleanUp deletes only this test's files from the shared rule directory.
     */
    private final String id = "t11_" + System.nanoTime();

    @After
    public void cleanUp() {
        // loaded and the alias map are static, so without clearing they would carry into the next
        // test.
        RuleFileLoader.loaded.clear();
        RuleModel.aliases().clear();
        for (File file : ModelStore.getRuleDir().listFiles((dir, name) -> name.startsWith(id))) {
            file.delete();
        }
    }

    /** Loads a rule file (header length, JSON header, little-endian floats) for the rules. */
    private void load(String header, int extraLength, List<Rule> rules, float... data) throws Exception {
        ByteBuffer bytes = ByteBuffer.allocate(4 + header.length() + 4 * data.length).order(ByteOrder.LITTLE_ENDIAN);
        // extraLength lets a test claim a longer header than it writes; with 9, the prefix points
        // past the JSON.
        bytes.putInt(header.length() + extraLength).put(header.getBytes());
        for (float value : data) {
            bytes.putFloat(value);
        }
        File file = File.createTempFile(id, ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes.array());
        new LinkClickListener(rules).loadRuleFile(file);
    }

    @Test
    public void loadsEachRuleFromDiskOrByDownloadWithTheAliasedModel() throws Exception {
        RuleModel.aliases().put("bias", "b");
        // Runs AsyncTask work inline so the download completes within this test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File served = File.createTempFile(id, ".bin"); // what the download fetches
        served.deleteOnExit();
        List<Rule> rules = List.of(new Rule(id + "disk", 1, null), new Rule(id + "net", 2, served.toURI().toString()));
        // weights [1,2] takes 2 floats and bias [1] takes one; in sorted order bias gets 3f and
        // weights gets 1f and 2f.
        load("{\"weights\":[1,2],\"bias\":[1]}", 0, rules, 3f, 1f, 2f); // bias first: keys sorted
        // Drains the main looper before the assertions read loaded.
        shadowOf(Looper.getMainLooper()).idle();

        List<RuleFileLoader> loaded = RuleFileLoader.loaded;
        assertEquals(new File(ModelStore.getRuleDir(), id + "disk_1_rule"), loaded.get(0).file);
        File downloaded = new File(ModelStore.getRuleDir(), id + "net_2_rule");
        assertEquals(downloaded, loaded.get(1).file);
        assertTrue(downloaded.exists());
        assertEquals(2, loaded.size());
        RuleModel model = loaded.get(0).model;
        assertArrayEquals(new float[] {1f, 2f}, model.weights.get("weights").data(), 0f);
        assertArrayEquals(new float[] {3f}, model.weights.get("b").data(), 0f);
        // The alias renames bias to b, so the original key is no longer present.
        assertNull(model.weights.get("bias"));
    }

    @Test
    public void badHeaderNegativeDimensionOrDataPastTheEndLoadsNothing() throws Exception {
        List<Rule> rules = List.of(new Rule(id, 1, null));
        load("{\"w\":[2]}", 9, rules, 1f, 2f);
        load("{\"w\":[-1,-2]}", 0, rules, 1f, 2f);
        load("{\"a\":[1],\"b\":[2]}", 0, rules, 1f, 2f); // b runs past the end, so a goes too
        assertTrue(RuleFileLoader.loaded.isEmpty());
    }

    @Test
    public void otherCallbacksHandOnToTheirTargets() {
        CountDownLatch latch = new CountDownLatch(1);
        // onTaskComplete counts the latch down and returns null.
        assertNull(new LinkClickListener(latch).onTaskComplete(null));
        assertEquals(0, latch.getCount());
        // The cast picks the constructor; the wrapped TimeSource doubles its input, so 21 becomes
        // 42.
        assertEquals(42L, new LinkClickListener((timing.TimeSource) time -> time * 2).convertTime(21L));
        assertEquals("made", new LinkClickListener((holders.ValueHolder) () -> "made").getValue());
        Object[] received = new Object[1];
        androidx.activity.result.ActivityResult result = new androidx.activity.result.ActivityResult();
        new LinkClickListener((kotlin.jvm.functions.Function1<Object, Object>) value -> received[0] = value).onActivityResult(result);
        assertSame(result, received[0]);
    }
}
