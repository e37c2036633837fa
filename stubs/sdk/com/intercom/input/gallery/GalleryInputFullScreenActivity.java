package com.intercom.input.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the in-app messenger SDK's full-screen gallery (not served): shows the gallery
 * fragment it is given across the screen; the fragment answers with the picture picked.
 */
public class GalleryInputFullScreenActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "fragment_class";
    public static final String EXTRA_FRAGMENT_ARGS = "fragment_args";
    public static final String EXTRA_GALLERY_IMAGE = "gallery_image";

    public static Intent createIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        return new Intent(context, GalleryInputFullScreenActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
                .putExtra(EXTRA_FRAGMENT_ARGS, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                Fragment fragment = ((Class<? extends Fragment>) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS)).newInstance();
                Bundle args = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS);
                args = args != null ? args : new Bundle();
                args.putBoolean("expanded", true);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            } catch (ReflectiveOperationException e) {
                finish();
            }
        }
    }

    /**
     * The picture picked goes back to the gallery that opened this.
     */
    public void onImagePicked(GalleryImage image) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_GALLERY_IMAGE, image));
        finish();
    }
}
