/* Stand-in: Facebook SDK's rule-file callback: records each rule loaded with its model. */
package rules;

import download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.RuleModel;
import model.RuleRegistry;

public class RuleFileLoader implements DownloadTask.Callback {
    /** Every loader whose rule file was loaded, in order. */
    public static final List<RuleFileLoader> loaded = new CopyOnWriteArrayList<>();

    public final RuleRegistry.Rule rule;
    public final RuleModel model;
    public File file;

    public RuleFileLoader(RuleRegistry.Rule rule, RuleModel model) {
        this.rule = rule;
        this.model = model;
    }

    @Override
    public void loadRuleFile(File file) {
        this.file = file;
        loaded.add(this);
    }
}
