/* Stand-in: ExoPlayer's DataSource and its Factory (createDataSource). */
package datasource;

public interface StreamSource {
    interface Factory {
        StreamSource createDataSource();
    }
}
