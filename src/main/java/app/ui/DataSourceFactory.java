/*
 * Adapts an existing AssetStreamSource into a StreamSource.Factory; every createDataSource call
 * returns that same instance rather than a new one.
 */
package app.ui;

import datasource.AssetStreamSource;
import datasource.StreamSource;

public final class DataSourceFactory implements StreamSource.Factory {
    public final AssetStreamSource dataSource;

    @Override
    public final StreamSource createDataSource() {
       return dataSource;
    }

    public DataSourceFactory(AssetStreamSource dataSource) {
        this.dataSource = dataSource;
    }
}
