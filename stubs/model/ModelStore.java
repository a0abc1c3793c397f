/* Stand-in: Facebook SDK's ModelManager (getRuleDir = the directory the rule files are cached in). */
package model;

import java.io.File;

public final class ModelStore {
    public static File getRuleDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "rules");
        dir.mkdirs();
        return dir;
    }
}
