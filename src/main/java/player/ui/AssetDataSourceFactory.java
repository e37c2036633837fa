package player.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.AssetDataSource;

/**
 * Factory for AssetDataSource implementation
 */
public final class AssetDataSourceFactory implements e.g.a.a.n.i_2.a_2 {

    public final Context context;

    public AssetDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public final e.g.a.a.n.i_2 a() {
        return new AssetDataSource(context);
    }
}
