/* Stand-in: Facebook SDK's on-device Model, built from its named weight tensors. */
package model;

import java.util.HashMap;
import java.util.Map;

public class RuleModel {
    /** File tensor names the model knows under another name (empty here; a test may add entries). */
    private static final Map<String, String> ALIASES = new HashMap<>();

    public final Map<String, Tensor> weights;

    public RuleModel(Map<String, Tensor> weights, Object options) {
        this.weights = weights;
    }

    public static Map<String, String> aliases() {
        return ALIASES;
    }
}
