package player.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Factory for AssetDataSource implementation
 */
public final class AssetDataSourceFactory implements DataSource.Factory {

    public final Context context;

    public AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public final DataSource createDataSource() {
        // Each call returns a new source over the same context.
        return new AssetDataSource(context);
    }
}
