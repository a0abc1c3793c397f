package style;

public final class BackgroundStyle {
    public static final int DEFAULT = 0;
}
