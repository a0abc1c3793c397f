package collections;

public final class CollectionUtils {
    public static <T> int sizeOrDefault(Iterable<T> iterable, int defaultSize) {
        return CollectionsUtilKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
