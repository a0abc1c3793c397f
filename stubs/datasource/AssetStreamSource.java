/* Stand-in: ExoPlayer's AssetDataSource (only handed out by a factory). */
package datasource;

public class AssetStreamSource implements StreamSource {
}
