/* Stand-in: Facebook SDK's GraphRequestBatch (k = getCallbacks), with its Callback a_2 (b = onBatchCompleted). */
package v1;

import java.util.ArrayList;
import java.util.List;

public class K_2 {
    private final List<a_2> callbacks = new ArrayList<>();

    public List<a_2> k() {
        return callbacks;
    }

    public interface a_2 {
        void b(K_2 batch);
    }
}
