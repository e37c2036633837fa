/*
 * Shows the image from PARAM_IMAGE_URL, with a placeholder drawable for the load. A close button
 * finishes the activity. The deeplink string is split on commas into a DeeplinkModel, and a
 * DeeplinkClickListener on the image acts on it.
 */
package co.valmera.app.ui.common.fullscreen;

import android.os.Bundle;
import android.widget.ImageView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.ui.base.BaseActivity;

import app.deeplink.DeeplinkClickListener;
import app.deeplink2.ImageLoader;

/**
 * An image over the whole screen; a tap on it opens the link it promotes.
 */
public class FullScreenActivity extends BaseActivity {

    public static final String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";
    /**
     * The link, as "screen[,paramOne[,paramTwo]]".
     */
    public static final String PARAM_DEEPLINK = "PARAM_DEEPLINK";

    public ImageView iv_full_screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        // Views are found directly; this screen uses no binding class.
        iv_full_screen = findViewById(R.id.iv_full_screen);
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
        ImageLoader.load(iv_full_screen, getIntent().getStringExtra(PARAM_IMAGE_URL), R.drawable.image_placeholder);
        DeeplinkModel deeplink = new DeeplinkModel();
        String link = getIntent().getStringExtra(PARAM_DEEPLINK);
        // Java's split drops trailing empty strings. So "x,12" gives screen "x", paramOne "12" and
        // paramTwo null, "x,," gives only "x", and a missing extra leaves all three null. Parts
        // after the third are ignored.
        String[] parts = link != null ? link.split(",") : new String[0];
        deeplink.setScreen(parts.length > 0 ? parts[0] : null);
        deeplink.setParamOne(parts.length > 1 ? parts[1] : null);
        deeplink.setParamTwo(parts.length > 2 ? parts[2] : null);
        iv_full_screen.setOnClickListener(new DeeplinkClickListener(this, deeplink));
    }
}
