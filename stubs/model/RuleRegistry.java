/* Stand-in: Facebook SDK's ModelManager task list, here only the holder of its Rule (a model task). */
package model;

public class RuleRegistry {
    public record Rule(String name, int version, String source) {
    }
}
