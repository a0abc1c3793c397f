/*
 * Packs many unrelated callbacks into one object. Each constructor stores a target and a kind
 * code, and each callback casts the target to the type it expects and forwards the call to it.
 * Only onTaskComplete and getValue branch on kind, so an instance must be registered only for the
 * callback that matches its constructor; otherwise the cast throws ClassCastException.
 * loadRuleFile parses a tensor file, renames its entries through RuleModel aliases, builds a
 * RuleModel, and then loads or downloads the file for each rule.
 */
package app.ui;

import android.view.Display;

import androidx.lifecycle.Observer;

import app.ui2.CountdownAnimator;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.gartaza.radio2.ExoplayerService;

import display.DisplayHelper;
import download.DownloadTask;
import events.Event;
import events.EventBus;
import kotlin.jvm.functions.Function1;
import holders.ValueHolder;
import host.ResultHost;
import host.ResultRegistry;
import jobs.JobRunner;
import json.JsonArr;
import json.JsonObj;
import lazy.LazyValue;
import loaders.Loader;
import media.SourceHolder;
import model.ModelStore;
import model.RuleModel;
import model.RuleRegistry;
import model.Tensor;
import receivers.EventReceiver;
import rules.RuleFileLoader;
import state.PlayerState;
import tasks.TaskContinuation;
import tasks.TaskResult;
import kotlin.text.Charsets;
import timing.Clock;
import timing.TimeSource;
import timing.Timeline;
import work.WorkHandler;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class LinkClickListener implements Observer, CountdownAnimator.CountdownListener, DownloadTask.Callback, ResultRegistry.Listener, androidx.activity.result.ActivityResultCallback, LazyValue.Factory, Clock.TimeMapper, JobRunner.Job, DisplayHelper.DisplayWatcher.Listener, EventBus.Listener, TaskContinuation {

    /**
     * Set by the constructor to record which target type was passed, e.g. 11 for WorkHandler and
     * 12 for CountDownLatch; only the two switching callbacks read it.
     */
    public final int kind;
   public final Object target;

    public void onDisplayChanged(Display p1) {
        DisplayHelper.applyDisplay((DisplayHelper)this.target, p1);
    }

    @Override
    public Object onTaskComplete(TaskResult context) {
        // Kind 11 hands the result to the WorkHandler and returns its value; any other kind treats
        // the target as a CountDownLatch, releases one count and returns null.
        switch (kind){
            case 11: return WorkHandler.handleResult((WorkHandler)target, context);
            default: ((CountDownLatch)target).countDown(); return null;
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void loadRuleFile(File file){
        // Needs the List constructor (kind 2); these rules are processed only after the tensor
        // file yields a RuleModel.
        List<RuleRegistry.Rule> slaves = (List)target;
        HashMap<String, Tensor> tensors = null;
        // If the crash shield already marks ModelStore as crashing, parsing is skipped, tensors
        // stays null and no rule is loaded.
        if (!CrashShieldHandler.isObjectCrashing(ModelStore.class)) {
            try {
                try {
                    InputStream stream = new FileInputStream(file);
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = header.getInt();
                        // Float data starts right after the four length bytes and the header; a
                        // 20-byte header puts it at byte 24.
                        int offset = headerLength + 4;
                        // Rejects a negative length or one longer than the bytes that are left; a
                        // 100-byte file allows a header of at most 96 bytes.
                        if (headerLength >= 0 && headerLength <= available - 4) {
                            String headerText = new String(bytes, 4, headerLength, Charsets.UTF_8);
                            JsonObj shapes = new JsonObj(headerText);
                            JsonArr names = shapes.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int k = 0; k < count; k++) {
                                keys[k] = names.getString(k);
                            }
                            // Tensors are read back to back in sorted key order, so the file must
                            // store their data in that same order.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            HashMap<String, Tensor> parsed = new HashMap<>();
                            boolean complete = true;
                            for (String key : keys) {
                                if (key == null) {
                                    continue;
                                }
                                JsonArr shapeJson = shapes.getArray(key);
                                int rank = shapeJson.length();
                                int[] shape = new int[rank];
                                // The element count is the product of the dimensions; shape [3, 4]
                                // gives 12 floats and needs 48 bytes.
                                long total = 1;
                                for (int k = 0; k < rank; k++) {
                                    shape[k] = shapeJson.getInt(k);
                                    if (shape[k] < 0) {
                                        total = -1;
                                        break;
                                    }
                                    total *= shape[k];
                                    // Multiplying stops once total exceeds the floats remaining,
                                    // which keeps the long product from overflowing and lets the
                                    // check below reject the tensor.
                                    if (total > (available - offset) / 4) {
                                        break;
                                    }
                                }
                                // A negative dimension, or any tensor that cannot fit in the
                                // remaining bytes, abandons the whole file and not just that
                                // entry.
                                if (total < 0 || total * 4 > available - offset) {
                                    complete = false;
                                    break;
                                }
                                int size = (int) total;
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                if (end > available) {
                                    complete = false;
                                    break;
                                }
                                // Floats are decoded little-endian straight into the tensor's
                                // backing array, which must hold at least size values.
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                data.asFloatBuffer().get(tensor.data(), 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                            if (complete) {
                                tensors = parsed;
                            }
                        }
                    }
                } catch (Exception ignored) {}
            } catch (Throwable e) {
                // Exceptions from reading or parsing are swallowed above and leave tensors null;
                // only other Throwables reach the crash shield here.
                CrashShieldHandler.handleThrowable(e, ModelStore.class);
            }
        }
        RuleModel ruleSet = null;
        if(tensors != null){
            HashMap<String, Tensor> transformed = new HashMap<>();
            // Keys found in the alias map are renamed; all other keys keep their name from the
            // file.
            Map<String, String> aliases = RuleModel.aliases();
            for(Map.Entry<String, Tensor> entry : tensors.entrySet()){
                String transform = entry.getKey();
                if(aliases.containsKey(entry.getKey())) {
                    transform = aliases.get(entry.getKey());
                    // An alias that maps to null ends the whole method, so no rule is loaded even
                    // if every other tensor was valid.
                    if(transform == null) return;
                }
                transformed.put(transform, entry.getValue());
            }
            try {
                // A construction failure is swallowed and leaves ruleSet null, which skips every
                // rule below.
                ruleSet = new RuleModel((Map)transformed, null);
            }catch (Exception ignored) {}
        }
        if(ruleSet != null) for(RuleRegistry.Rule rule : slaves) {
            // The local file name joins name and version, e.g. name a with version 3 gives
            // a_3_rule, inside the rule directory.
            String name = rule.name() + "_" + rule.version() + "_rule";
            String url = rule.source();
            RuleFileLoader cb = new RuleFileLoader(rule, ruleSet);
            File probe = new File(ModelStore.getRuleDir(), name);

            // A rule with no source URL, or whose file already exists, goes straight to the
            // loader; otherwise the file is downloaded to that path with the loader as its
            // callback.
            if(url == null || probe.exists()) cb.loadRuleFile(probe);
            else new DownloadTask(url, probe, cb).execute(new String[0]);
        }
    }

    @Override
    public void onActivityResult(Object p1) {
        Function1 function = (Function1) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) p1;
        function.invoke(result);
    }

    @Override
    public long convertTime(long p1) {
        return ((TimeSource)this.target).mapTime(p1);
    }

    @Override
    public Object getValue() {
        // Kind 5 returns a fresh value from the ValueHolder; any other kind runs the Loader and
        // returns null.
        switch (kind){
            case 5: return ((ValueHolder)target).createValue();
            default: Loader.run((Loader)target); return null;
        }
    }

    @Override
    public void onEvent(Event event) {
        EventReceiver.dispatch(((EventReceiver)target),event);
    }

    @Override
    public void onChanged(Object p1) {
        // Kind 0: each observed change is cast to PlayerState and forwarded to the service.
        ExoplayerService.onPlayerState((ExoplayerService)target,(PlayerState)p1);
    }

    public LinkClickListener(Timeline target){
        kind = 8;
        this.target = target;
    }

    public LinkClickListener(TimeSource target){
        kind = 7;
        this.target = target;
    }

    public LinkClickListener(EventReceiver target){
        kind = 10;
        this.target = target;
    }

    public LinkClickListener(WorkHandler target){
        kind = 11;
        this.target = target;
    }

    public LinkClickListener(ResultHost target){
        kind = 3;
        this.target = target;
    }

    public LinkClickListener(ExoplayerService target){
        kind = 0;
        this.target = target;
    }

    public LinkClickListener(Function1 target){
        kind = 4;
        this.target = target;
    }

    public LinkClickListener(List target){
        kind = 2;
        this.target = target;
    }

    public LinkClickListener(CountDownLatch target){
        kind = 12;
        this.target = target;
    }

    public LinkClickListener(Loader target){
        kind = 6;
        this.target = target;
    }

    public LinkClickListener(ValueHolder target){
        kind = 5;
        this.target = target;
    }

    public LinkClickListener(DisplayHelper target){
        kind = 9;
        this.target = target;
    }

    public LinkClickListener(SourceHolder target){
        kind = 1;
        this.target = target;
    }
}
